/*
 * Holds device record files and the context. convert sets nothing, so each row stays as the layout
 * inflates it.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.List;

public class SDRecodeAdapter extends BaseQuickAdapter<EZDeviceRecordFile, BaseViewHolder> {
    Context mcontext;

    public SDRecodeAdapter(int layoutResId, List<EZDeviceRecordFile> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EZDeviceRecordFile item) {

    }
}
