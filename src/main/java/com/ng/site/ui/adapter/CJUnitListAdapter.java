/*
 * Binds contractor entries into rows showing the company name and the description of its type.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.CjUiteListModel;

import java.util.List;

public class CJUnitListAdapter extends BaseQuickAdapter<CjUiteListModel.DataBean.ContractorsBean, BaseViewHolder> {
    Context mContext;

    public CJUnitListAdapter(int layoutResId, List<CjUiteListModel.DataBean.ContractorsBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    protected void convert(BaseViewHolder holder, CjUiteListModel.DataBean.ContractorsBean item) {

        holder.setText(R.id.tv_1,String.format("%s",item.getCorpName()));
        // getCorpType must not be null, since getDesc is called on it directly.
        holder.setText(R.id.tv_2,String.format("%s",item.getCorpType().getDesc()));
    }
}
