/*
 * Builds the workbench grid cells. Each cell shows an operation's icon, loaded with Glide, and its
 * description. Two divider views are switched on or off depending on the cell's position and the
 * total count. Views are reused through a holder stored as the view's tag.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ng.site.R;
import com.ng.site.bean.WorkBenchPermiModel;

/**
 * @Description 工作台
 */
public class MyWorkbeachAdapter extends MyBaseAdapter {
    Context mcontext;

    public MyWorkbeachAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workbenchild,
                    viewGroup, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.view_line = (View) convertView.findViewById(R.id.view_line);
            holder.view_line_h = (View) convertView.findViewById(R.id.view_line_h);
            holder.line_isuse = (LinearLayout) convertView.findViewById(R.id.line_isuse);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WorkBenchPermiModel.DataBean.OperationsBean item = (WorkBenchPermiModel.DataBean.OperationsBean) getItem(i);
        // The item is cast to an operations entry, so the adapter's data must contain only these.
        Glide.with(mcontext).load(item.getOperation().getIcon()).into(holder.imageView);
        holder.tv_name.setText(item.getOperation().getDesc());
        // Only position 2 hides view_line; every other position shows it. The visibility is set
        // both ways so that recycled cells are reset.
        if(i==2){
            holder.view_line.setVisibility(View.GONE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }
        // view_line_h appears only on positions 0 to 2, and only when there are at least 3 items.
        // For example, with 5 items, positions 0 to 2 show it and 3 to 4 hide it; with 2 items, no
        // cell shows it.
        if(getCount()>=3&&i<=2){
            holder.view_line_h.setVisibility(View.VISIBLE);
        }else{
            holder.view_line_h.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView tv_name;
        View view_line;
        View view_line_h;

        LinearLayout line_isuse;
    }
}
