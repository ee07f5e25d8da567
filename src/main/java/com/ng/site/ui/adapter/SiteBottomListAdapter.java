/*
 * Fills each bottom-list row with one site record's project name; BaseQuickAdapter calls convert
 * once per visible row with that row's record, and binding sets only that one text.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SiteListModel;

import java.util.List;

public class SiteBottomListAdapter extends BaseQuickAdapter<SiteListModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mContext;
    public SiteBottomListAdapter(int layoutResId, @Nullable List<SiteListModel.DataBean.RecordsBean> data, Context mContext) {
        super(layoutResId, data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListModel.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_sitename,item.getProjectName());
    }
}
