/*
 * Puts each entry's bank name into the row's tv_devicename text, one row per entry, as
 * BaseQuickAdapter calls convert for each visible item.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SuoSuBackListModel;

import java.util.List;

public class SuoSubackListAdapter extends BaseQuickAdapter<SuoSuBackListModel.DataBean, BaseViewHolder> {
    Context mcontext;

    public SuoSubackListAdapter(int layoutResId, @Nullable List<SuoSuBackListModel.DataBean> data, Context mcontext) {
        super(layoutResId, data);

        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuoSuBackListModel.DataBean item) {
        // String.format with %s turns a null bank name into the text null.
        helper.setText(R.id.tv_devicename,String.format("%s",item.getBankName()));
    }
}
