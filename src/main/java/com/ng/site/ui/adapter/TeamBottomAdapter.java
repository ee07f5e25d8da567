/*
 * Fills each bottom-list row with one TeamMoreSelectModel's team name; unlike the other adapters
 * it keeps no context, since binding only sets text.
 */
package com.ng.site.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.TeamMoreSelectModel;

import java.util.List;

public class TeamBottomAdapter extends BaseQuickAdapter<TeamMoreSelectModel, BaseViewHolder> {
    public TeamBottomAdapter(int layoutResId, @Nullable List<TeamMoreSelectModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMoreSelectModel item) {
        // A null team name shows as the text null through %s.
        helper.setText(R.id.tv_teamName,String.format("%s", item.getTeamName()));
    }
}
