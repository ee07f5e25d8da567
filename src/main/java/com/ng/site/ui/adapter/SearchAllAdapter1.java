/*
 * Lists teams from a search result, showing each team's name. The tv_isexit marker is visible only
 * when isExitProject is true. Its visibility is set in both branches, so a recycled row drops the
 * previous team's marker.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SearchAllModel;

import java.util.List;

public class SearchAllAdapter1 extends BaseQuickAdapter<SearchAllModel.DataBean.TeamsBean, BaseViewHolder> {
    Context mcontext;

    public SearchAllAdapter1(int layoutResId, List<SearchAllModel.DataBean.TeamsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllModel.DataBean.TeamsBean item) {
        // A null team name is shown as the text null.
        helper.setText(R.id.tv_teamName, item.getTeamName() + "");
        TextView tv_isexit = helper.getView(R.id.tv_isexit);
        if (item.isExitProject()) {
            tv_isexit.setVisibility(View.VISIBLE);
        } else {
            tv_isexit.setVisibility(View.GONE);
        }
    }
}
