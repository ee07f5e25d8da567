/*
 * Shows team members as rows with name, rounded avatar, a departed marker and a team leader
 * marker. Tapping a row's call area hands that member to the registered CallListener. Nothing
 * happens if no listener is set.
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
import com.ng.site.R;
import com.ng.site.bean.TeamUserModel;

import java.util.List;

/**
 * @Description 团队成员
 */
public class PersionAdapter extends BaseQuickAdapter<TeamUserModel.DataBean.TeamUsersBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public PersionAdapter(int layoutResId, List<TeamUserModel.DataBean.TeamUsersBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserModel.DataBean.TeamUsersBean.RecordsBean item) {
        // The empty string prefix makes a null name display as the word null instead of throwing.
        helper.setText(R.id.tv_name, "" + item.getUserName());
        // The avatar is cached on disk in all forms and cropped with a 12px corner radius. The
        // default head drawable shows while loading and on error.
        Glide.with(mcontext).load(item.getHeadImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_defult_head)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(12))
                        .error(R.drawable.ic_defult_head))
                .into((ImageView) helper.getView(R.id.iv_head));
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        helper.getView(R.id.line_call).setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.call(item);
            }
        });
        TextView tv_islz = (TextView) helper.getView(R.id.tv_islz);
        // INVISIBLE keeps the marker's space, so row layout stays the same whether or not the
        // member has left.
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
     * Stays null until setCallListener is called; taps are ignored until then.
     */
    private CallListener beanListener = null;

    public void setCallListener(CallListener beanListener) {
        this.beanListener = beanListener;
    }

    public interface CallListener {
        void call(TeamUserModel.DataBean.TeamUsersBean.RecordsBean beanlist);
    }


}
