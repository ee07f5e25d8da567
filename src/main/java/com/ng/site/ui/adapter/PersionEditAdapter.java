/*
 * Shows team members for editing, with name, rounded avatar, and markers for departed members and
 * team leaders. It also offers callUp, which posts a user id to the recent-contacts endpoint
 * through HttpUtil. callUp is independent of row binding and can be called at any time.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.R;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.utils.HttpUtil;

import java.util.List;

/**
 * @Description 团队成员编辑
 */
public class PersionEditAdapter extends BaseQuickAdapter<TeamUserModel.DataBean.TeamUsersBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public PersionEditAdapter(int layoutResId, List<TeamUserModel.DataBean.TeamUsersBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserModel.DataBean.TeamUsersBean.RecordsBean item) {
        helper.setText(R.id.tv_name, "" + item.getUserName());
        // The avatar uses an 8px corner radius with full disk caching; the default head drawable
        // covers both loading and failure.
        Glide.with(mcontext).load(item.getHeadImage())
                .placeholder(R.drawable.ic_defult_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(8))
                        .error(R.drawable.ic_defult_head))
                .into((ImageView) helper.getView(R.id.iv_head));
        // Both visibilities are set each time so recycled rows reset; INVISIBLE keeps the marker's
        // space in the row.
        TextView tv_islz = (TextView) helper.getView(R.id.tv_islz);
        if (item.isDeparture()) {
            tv_islz.setVisibility(View.VISIBLE);
        } else {
            tv_islz.setVisibility(View.INVISIBLE);
        }
        TextView tv_teamLeader = (TextView) helper.getView(R.id.tv_teamLeader);
        if (item.isTeamLeader()) {
            tv_teamLeader.setVisibility(View.VISIBLE);
        } else {
            tv_teamLeader.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * 最近联系人
     *
     * @param userId
     */
    public void callUp(String userId) {
        // The request body carries only the userId, passed as given; a null id is put into the
        // body unchecked.
        RequestParams body = new RequestParams();

        body.put("userId", userId);
        // The callbacks take no action, so the request's outcome, success, failure or re-login,
        // changes nothing in the adapter or its rows.
        HttpUtil.post("wisdom/app/user/addRecentContacts/v1", body, new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
            }

            @Override
            public void onFailure(String reasonObj) {
            }

            @Override
            public void FailReLogin() {

            }
        });
    }

}
