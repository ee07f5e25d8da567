/*
 * Binds one attendance record per row: avatar, user name, team name, the attendance state's
 * description coloured by its numeric value, the monthly count of days present, and a departure
 * tag. Glide loads the avatar with a default-head placeholder and a default-head error image, then
 * applies a centre crop with 8-pixel rounded corners.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.DaKaMingXiModel;

import java.util.List;

public class StaticAdapter extends BaseQuickAdapter<DaKaMingXiModel.DataBean.AttendancesBean.RecordsBean, BaseViewHolder> {
    Context mContext;
    String projectId;
    public StaticAdapter(int layoutResId, @Nullable List<DaKaMingXiModel.DataBean.AttendancesBean.RecordsBean> data,Context mContext,String projectId) {
        super(layoutResId, data);

        this.mContext = mContext;
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaKaMingXiModel.DataBean.AttendancesBean.RecordsBean item) {
        TextView tv_3 = helper.getView(R.id.tv_3);
        // With no image URL, the row cancels any pending Glide load on the recycled view and shows
        // the default head directly, so an earlier row's avatar does not stay.
        if (!TextUtils.isEmpty(item.getHeadImage())){

            Glide.with(mContext)
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.ic_defult_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                            .error(R.drawable.ic_defult_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_defult_head);
        }
        helper.setText(R.id.tv_1,""+item.getUserName());
        helper.setText(R.id.tv_2,""+item.getTeamFullName());
        // State values 1, 2 and 3 each pick a text colour; any other value sets none, so the view
        // keeps the colour it already had.
        if (item.getAttendanceState().getValue()==1){
            tv_3.setTextColor(Color.parseColor("#07C160"));
        }else if (item.getAttendanceState().getValue()==2){
            tv_3.setTextColor(Color.parseColor("#FFAA00"));
        }else if (item.getAttendanceState().getValue()==3){
            tv_3.setTextColor(Color.parseColor("#E9E9E9"));
        }

        tv_3.setText(String.format("%s",item.getAttendanceState().getDesc()));
        // The day count is wrapped in fixed text, so 12 days gives 月到岗12天.
        helper.setText(R.id.tv_4,"月到岗"+item.getMonthAttendanceDay()+"天");
        TextView tv_islz = helper.getView(R.id.tv_islz);
        if (item.isDeparture()){
            tv_islz.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the tag's space in the layout, whereas GONE would let the row
            // collapse around it.
            tv_islz.setVisibility(View.INVISIBLE);
        }

    }
}
