/*
 * Binds certificate records into cards with name, code, validity range, remark, type and level.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.CertificateListModel;

import java.util.List;

public class CertufucateCardAdapter extends BaseQuickAdapter<CertificateListModel.DataBean.RecordsBean, BaseViewHolder> {

    Context context;

    public CertufucateCardAdapter(int layoutResId, List<CertificateListModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
       this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateListModel.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_1,""+item.getCertName());
        helper.setText(R.id.tv_2,""+item.getCertCode());
        // Start and end dates are joined with "至", so a null date appears as "null" in the range.
        helper.setText(R.id.tv_3,item.getStartDate()+"至"+item.getEndDate());
        helper.setText(R.id.tv_4,""+item.getRemark());
        // getCertType and getCertLevel must not be null, since getDesc is called on both.
        helper.setText(R.id.tv_certType,""+item.getCertType().getDesc());
        helper.setText(R.id.tv_certLevel,""+item.getCertLevel().getDesc());
    }
}
