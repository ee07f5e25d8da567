/*
 * Lists ZuoYeModel.DataBean items, one row each, with the item's description shown in tv_name.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.ZuoYeModel;

import java.util.List;

public class ZuoYeAdapter extends BaseQuickAdapter<ZuoYeModel.DataBean, BaseViewHolder> {
    Context mContext;

    public ZuoYeAdapter(int layoutResId, List<ZuoYeModel.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZuoYeModel.DataBean item) {
        // Prefixing "" turns a null description into the text "null" instead of passing null to
        // setText.
        holder.setText(R.id.tv_name, "" + item.getDesc());
    }
}
