package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description 历史进出活
 */
public class HisRunAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

       /**
        * Holds the context passed in; rows are bound from plain strings using the supplied layout
        * resource.
        */
       Context  mContext;
    public HisRunAdapter(int layoutResId, List<String> data,Context context) {
        super(layoutResId, data);
       mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
