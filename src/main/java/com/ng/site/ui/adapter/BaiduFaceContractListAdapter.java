/*
 * Binds contact entries into rows showing the area name and phone number.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.ContactusModel;

import java.util.List;

public class BaiduFaceContractListAdapter extends BaseQuickAdapter<ContactusModel.DataBean, BaseViewHolder> {
    Context mContext;

    public BaiduFaceContractListAdapter(int layoutResId, List<ContactusModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    /**
     * Appending "" turns a null area name or phone into the text "null" rather than failing.
     */
    protected void convert(BaseViewHolder holder, ContactusModel.DataBean item) {

        holder.setText(R.id.tv_name,""+item.getAreaName());
        holder.setText(R.id.tv_phone,""+item.getPhone());
    }
}
