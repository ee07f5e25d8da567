/*
 * Supplies card views to a list widget by inflating item_card. Old views are reused through a
 * holder object stored in each view's tag.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ng.site.R;
import com.ng.site.ui.DustActivity;

public class DustCardAdapter extends MyBaseAdapter {
    private Context mContext;

    public DustCardAdapter(DustActivity context) {
        mContext = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled view is offered, so a new card is inflated and
        // tagged with a fresh holder. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_card, null);
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv_head;
        TextView tv_1;
        TextView tv_2;



    }

}
