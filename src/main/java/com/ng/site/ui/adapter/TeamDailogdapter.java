/*
 * Supplies rows built from R.layout.item_card, inflating a new row only when no view is passed in
 * for reuse. The ViewHolder for each row is kept in the row's tag so that a reused row can read it
 * back.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ng.site.R;

public class TeamDailogdapter extends MyBaseAdapter {
    private Context mContext;
    public TeamDailogdapter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its holder is stored
        // with setTag; otherwise the holder stored earlier is cast back from getTag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_card, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    class ViewHolder {
        TextView tv_1, tv_2;
        ImageView iv_head;
    }
}
