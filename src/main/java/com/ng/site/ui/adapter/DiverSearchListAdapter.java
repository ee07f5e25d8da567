/*
 * Lists sites as search results with project name and address, marking the selected site with an
 * icon and a tinted background. Selection is read from each record's own flag. Whatever changes
 * that flag must refresh the affected rows for the mark to move.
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

public class DiverSearchListAdapter extends BaseQuickAdapter<SiteListModel.DataBean.RecordsBean, BaseViewHolder> {


    Context mContext;


    public DiverSearchListAdapter(int layoutResId, @Nullable List<SiteListModel.DataBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, SiteListModel.DataBean.RecordsBean item) {

        helper.setText(R.id.tv_siteName, item.getProjectName());
        helper.setText(R.id.tv_sitePlace, item.getAddress());

        // Both branches set the icon and the background. A reused row therefore never keeps the
        // look of the site it showed before.
        if (item.isSelected()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_bg).setBackgroundColor(Color.parseColor("#F8FAFD"));
        } else {
            // INVISIBLE keeps the icon's space, so the text does not shift between selected and
            // unselected rows.
            helper.getView(R.id.iv_select).setVisibility(View.INVISIBLE);

            helper.getView(R.id.line_bg).setBackgroundColor(Color.parseColor("#ffffff"));

        }

    }

}
