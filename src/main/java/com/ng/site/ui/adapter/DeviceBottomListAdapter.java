/*
 * Shows site records as a plain list, binding each record's project name into the row's single
 * site-name text view. The Context given to the constructor is stored alongside the list data.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SiteListModel;

import java.util.List;

public class DeviceBottomListAdapter extends BaseQuickAdapter<SiteListModel.DataBean.RecordsBean, BaseViewHolder> {


    Context mContext;


    public DeviceBottomListAdapter(int layoutResId, @Nullable List<SiteListModel.DataBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListModel.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_sitename,item.getProjectName());

    }

}
