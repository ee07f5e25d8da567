/*
 * Lists YPRecodeModel.DataBean items using the row layout passed to the constructor; the context
 * is kept in mcontext, and convert sets no views from the item, so each row appears as inflated.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.bean.YPRecodeModel;

import java.util.List;

public class YPRecodeAdapter extends BaseQuickAdapter<YPRecodeModel.DataBean, BaseViewHolder> {
    Context mcontext;

    public YPRecodeAdapter(int layoutResId, List<YPRecodeModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, YPRecodeModel.DataBean item) {

    }
}
