/*
 * Binds records to two-line rows, with the record's type in tv_1 and its time in tv_2.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.WBJlModel;

import java.util.List;

public class WBJLAdapter extends BaseQuickAdapter<WBJlModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mContext;

    public WBJLAdapter(int layoutResId, @Nullable List<WBJlModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, WBJlModel.DataBean.RecordsBean listBean) {
        // "" + value converts each field to text, and a null value shows as "null".
        holder.setText(R.id.tv_1, "" + listBean.getType());
        holder.setText(R.id.tv_2, "" + listBean.getTime());
    }
}
