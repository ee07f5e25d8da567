/*
 * Binds each attendance record to a row showing the worker's head image, name, job type,
 * attendance state, monthly on-site day count and a departure marker. The quick adapter calls
 * convert once for each row it shows and reuses row views. For that reason, the image and the
 * departure marker are each set or cleared on every bind.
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
import com.ng.site.bean.DaKaListModel;

import java.util.List;

public class DaKaListAdapter extends BaseQuickAdapter<DaKaListModel.DataBean.RecordsBean, BaseViewHolder> {


    /**
     * Context used only to start Glide image requests for the head image.
     */
    Context mContext;


    public DaKaListAdapter(int layoutResId, @Nullable List<DaKaListModel.DataBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;


    }


    @Override
    protected void convert(BaseViewHolder helper, DaKaListModel.DataBean.RecordsBean item) {

        // The status view is looked up once because both its text color and its text are set
        // further down.
        TextView tv_status = (TextView) helper.getView(R.id.tv_3);
        if (!TextUtils.isEmpty(item.getHeadImage())) {
            // The head image uses CenterCrop followed by 8-pixel RoundedCorners. A placeholder
            // shows while loading, disk caching keeps both source and resized data, and the same
            // drawable shows if the load fails.
            Glide.
                    with(mContext).
                    load(item.getHeadImage()).
                    placeholder(R.drawable.ic_defult_head).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    apply(new RequestOptions().
                            transforms(new CenterCrop(), new RoundedCorners(8)).
                            error(R.drawable.ic_defult_head)).
                    into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Clearing first cancels any request still pending on this reused ImageView. That way
            // an earlier row's image cannot arrive after the default head has been set.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_head));
            ((ImageView) helper.getView(R.id.iv_head)).setImageResource(R.drawable.ic_defult_head);
        }


        helper.setText(R.id.tv_1, "" + item.getUserName());
        helper.setText(R.id.tv_2, "" + item.getJobType().getDesc());


        // State values 1, 2 and 3 each pick their own text color. The label text always comes from
        // the state's own description.
        if (item.getAttendanceState().getValue() == 1) {

            tv_status.setTextColor(Color.parseColor("#07C160"));
        } else if (item.getAttendanceState().getValue() == 2) {

            tv_status.setTextColor(Color.parseColor("#FFAA00"));
        } else if (item.getAttendanceState().getValue() == 3) {

            tv_status.setTextColor(Color.parseColor("#E9E9E9"));
        }
        tv_status.setText(String.format("%s", item.getAttendanceState().getDesc()));


        // Example: a monthly count of 12 is shown as 月到岗12天.
        helper.setText(R.id.tv_4, "月到岗" + item.getMonthAttendanceDay() + "天");

        // GONE rather than INVISIBLE, so the marker takes no room in rows without a departure.
        if (item.isDeparture()) {
            helper.getView(R.id.tv_islz).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_islz).setVisibility(View.GONE);
        }


    }

}
