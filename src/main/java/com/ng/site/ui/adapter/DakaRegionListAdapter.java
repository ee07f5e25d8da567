/*
 * Shows each geofence record as a row with its name and the names of its teams joined into one
 * line. When that joined text is empty, the fixed label 全部班组 is shown instead.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.GenFenceListModel;

import java.util.List;

public class DakaRegionListAdapter extends BaseQuickAdapter<GenFenceListModel.DataBean.RecordsBean, BaseViewHolder> {


    Context mContext;


    public DakaRegionListAdapter(int layoutResId, @Nullable List<GenFenceListModel.DataBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, GenFenceListModel.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_1,""+item.getGname());
        // Names are joined with 、 between them. For example, teams A, B and C give A、B、C, and a
        // single team gives just its name.
        String teamssr = "" ;
        for (int j = 0; j < item.getTeams().size(); j++) {
            if (j == 0) {
                teamssr = item.getTeams().get(0).getTeamName();
            } else {
                teamssr = teamssr + "、" + item.getTeams().get(j).getTeamName();
            }
        }
        // isEmpty also treats null as empty. So an empty team list, or a single team whose name is
        // null, falls to the fixed label.
        if (TextUtils.isEmpty(teamssr)){
            helper.setText(R.id.tv_2,"全部班组");
        }else {
            helper.setText(R.id.tv_2,teamssr);

        }


    }

}
