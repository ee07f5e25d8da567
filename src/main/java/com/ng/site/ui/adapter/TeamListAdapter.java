/*
 * Binds team-user entries to list rows, putting each entry's team name into tv_name; nothing else
 * in the row is set.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.UserMailModel;

import java.util.List;

public class TeamListAdapter extends BaseQuickAdapter<UserMailModel.DataBean.UsersBean.TeamUsersBean, BaseViewHolder> {
    Context mcontext;

    public TeamListAdapter(int layoutResId, @Nullable List<UserMailModel.DataBean.UsersBean.TeamUsersBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mcontext = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder holder, UserMailModel.DataBean.UsersBean.TeamUsersBean listBean) {
        // The "%s" format shows a null team name as the text "null".
        holder.setText(R.id.tv_name, String.format("%s",listBean.getTeamName()));

    }
}
