/*
 * Shows each child team as a row with its name, a tag when the team has exited the project, and
 * its company name when one is present. Both optional views are set in both branches, because
 * BaseQuickAdapter reuses rows and a reused row would otherwise keep the previous team's state.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.TeamUserModel;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamUserModel.DataBean.TeamsBean.ChildrenBean,BaseViewHolder> {
    Context mcontext;

    public TeamAdapter(int layoutResId,@Nullable List<TeamUserModel.DataBean.TeamsBean.ChildrenBean> data,Context mcontext) {
        super(layoutResId, data);

        this.mcontext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserModel.DataBean.TeamsBean.ChildrenBean item) {
        // Prefixing an empty string turns a null team name into the text null.
        helper.setText(R.id.tv_teamName,""+item.getTeamName());
        TextView tv_isexit = helper.getView(R.id.tv_isexit);
        if (item.isExitProject()){
            tv_isexit.setVisibility(View.VISIBLE);
        }else{
            tv_isexit.setVisibility(View.GONE);
        }
        TextView tv_corpName = helper.getView(R.id.tv_corpName);
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
        // company line with GONE and lets the layout close the gap.
        if (TextUtils.isEmpty(item.getCorpName())){
            tv_corpName.setVisibility(View.GONE);
        }else{
            tv_corpName.setVisibility(View.VISIBLE);
            tv_corpName.setText(String.format("%s",item.getCorpName()));
        }



    }
}
