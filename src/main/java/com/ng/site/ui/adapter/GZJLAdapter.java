/*
 * Shows work records, one row per record, with its type, time and count as text.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.GZRecodeModel;

import java.util.List;

public class GZJLAdapter extends BaseQuickAdapter<GZRecodeModel.DataBean.RecordsBean, BaseViewHolder> {


    Context mContext;


    public GZJLAdapter(int layoutResId, @Nullable List<GZRecodeModel.DataBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, GZRecodeModel.DataBean.RecordsBean item) {


        // The empty-string prefix turns each value into text, including non-string types, and
        // shows null as the text null.
        helper.setText(R.id.tv_1,""+item.getType());
        helper.setText(R.id.tv_2,""+item.getTime());
        helper.setText(R.id.tv_3,""+item.getCount());

    }

}
