/*
 * Shows each site record as a row with its project name and address, and highlights the row whose
 * record flags itself as selected. The selection lives in each record's own flag, so the caller
 * changes the flags and refreshes the adapter to move the highlight.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SiteListModel;

import java.util.List;

public class SiteListAdapter extends BaseQuickAdapter<SiteListModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mContext;
    public SiteListAdapter(int layoutResId, @Nullable List<SiteListModel.DataBean.RecordsBean> data,Context mContext) {
        super(layoutResId, data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListModel.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_siteName,item.getProjectName());
        helper.setText(R.id.tv_sitePlace,item.getAddress());
        // Both branches set the tick and the background, because a recycled row keeps whatever the
        // previous record left there.
        if (item.isSelected()){
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_bg).setBackgroundColor(Color.parseColor("#F8FAFD"));
        }else{
            helper.getView(R.id.iv_select).setVisibility(View.INVISIBLE);
            helper.getView(R.id.line_bg).setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }
}
