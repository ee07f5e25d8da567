/*
 * Lists the teams of a contact list, one row per child team. Each row shows the team name, an exit
 * marker when the team has left the project, and the company name when there is one.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.TeamUserModel;

import java.util.List;

/**
 * @Description 通讯录
 */
public class MailListAdapter extends BaseQuickAdapter<TeamUserModel.DataBean.TeamsBean.ChildrenBean, BaseViewHolder> {
    Context mcontext;

    public MailListAdapter(int layoutResId, List<TeamUserModel.DataBean.TeamsBean.ChildrenBean> data, Context context) {
        super(layoutResId, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserModel.DataBean.TeamsBean.ChildrenBean item) {
        helper.setText(R.id.tv_name, "" + item.getTeamName());
        TextView tv_isexit = (TextView) helper.getView(R.id.tv_isexit);
        // Both visibilities are set explicitly so recycled rows do not keep another team's exit
        // marker.
        if (item.isExitProject()) {
            tv_isexit.setVisibility(View.VISIBLE);
        } else {
            tv_isexit.setVisibility(View.GONE);
        }
        TextView tv_corpName = (TextView) helper.getView(R.id.tv_corpName);
        // An empty or null company name removes the label with GONE, so it takes no space in the
        // row.
        if (TextUtils.isEmpty(item.getCorpName())) {
            tv_corpName.setVisibility(View.GONE);
        } else {
            tv_corpName.setVisibility(View.VISIBLE);
            tv_corpName.setText(String.format("%s", item.getCorpName()));
        }
    }
}
