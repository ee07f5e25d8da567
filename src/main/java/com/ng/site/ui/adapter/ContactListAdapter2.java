/*
 * Binds signed-contract entries into rows with a title, a coloured status, the contract kind and
 * the creation time.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.ContractUserListV2Model;

import java.util.List;

public class ContactListAdapter2 extends BaseQuickAdapter<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX, BaseViewHolder> {
    Context mContext;
    public ContactListAdapter2(int layoutResId, List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    protected void convert(BaseViewHolder holder, ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX item) {
        TextView tv_status=holder.getView(R.id.tv_2);
        holder.setText(R.id.tv_1, "" + item.getContractTitle());

        // Statuses other than 1, 2 or 3 leave the text empty, and the colour keeps whatever a
        // previously bound row set on this recycled view.
        String status = "";
        if (item.getContractStatus() == 1) {
            tv_status.setTextColor(Color.parseColor("#EE6413"));
            status = "待签署";
        } else if (item.getContractStatus() == 2) {
            tv_status.setTextColor(Color.parseColor("#6f9d6b"));
            status = "生效中";
        } else if (item.getContractStatus() == 3) {
            tv_status.setTextColor(Color.parseColor("#afacac"));
            status = "已作废";
        }
        tv_status.setText(status);
        // Version 1 is labelled as paper and every other version as electronic.
        if(item.getVersion()==1){
            holder.setText(R.id.tv_3, "纸质合同");
        }else{
            holder.setText(R.id.tv_3, "电子合同 编号");
        }

        holder.setText(R.id.tv_4, "" + item.getCreateTime());
    }
}
