/*
 * Shows one row per attendance clock record. Each row gives the attendance type and play type, the
 * play time, and a rounded photo when the play type is 2. The status text is coloured by play
 * type. Tapping a row that has an image opens a full face view of it.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.PlayClockListModel;
import com.ng.site.ui.FaceViewActivity;

import java.util.List;

/**
 * @Description 考勤查看
 */
public class LookAttendAdapter extends BaseQuickAdapter<PlayClockListModel.DataBean, BaseViewHolder> {

    Context mContext;

    public LookAttendAdapter(int layoutResId, List<PlayClockListModel.DataBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayClockListModel.DataBean item) {
        TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        // Rows are recycled, so the layout's own text colours are stored once on the view under
        // its id. Rows whose type gets no fixed colour can then restore the original instead of
        // inheriting a colour set for another record.
        if (tv_2.getTag(R.id.tv_2) == null) {
            tv_2.setTag(R.id.tv_2, tv_2.getTextColors());
        }
        // The photo slot is hidden but still takes space for types 1 and other values. It is
        // filled only for type 2.
        if (item.getPlayType().getValue() == 1) {
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        } else if (item.getPlayType().getValue() == 2) {
            helper.getView(R.id.iv_playpic).setVisibility(View.VISIBLE);
            // Images are centre-cropped and then rounded with an 8px radius; a failed load shows
            // the default head drawable.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .error(R.drawable.ic_default_head);
            // The placeholder shows while the image loads, and the error drawable from the options
            // replaces it if the load fails.
            Glide.with(mContext).load(item.getPlayImage())
                    .placeholder(R.drawable.ic_defult_head)
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_playpic));
        } else {
            helper.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        }
        // Types 1 and 4 share one colour and type 2 gets another; any other type gets the layout's colour.
        if (item.getPlayType().getValue() == 1) {
            tv_2.setTextColor(Color.parseColor("#009688"));
        } else if (item.getPlayType().getValue() == 2) {
            tv_2.setTextColor(Color.parseColor("#FC9153"));
        } else if (item.getPlayType().getValue() == 4) {
            tv_2.setTextColor(Color.parseColor("#009688"));
        } else {
            tv_2.setTextColor((ColorStateList) tv_2.getTag(R.id.tv_2));
        }
        // For example, an attendance description "A" with play description "B" gives "A(B)".
        tv_2.setText(String.format("%s(%s)", item.getAttendanceType().getDesc(), item.getPlayType().getDesc()));
        // Concatenating with an empty string turns any value into text; a null time shows as the
        // word null.
        helper.setText(R.id.tv_3, "" + item.getPlayTime());
        // The click is rebound on every bind so it always uses the current item. Rows without an
        // image URL ignore the tap.
        helper.getView(R.id.line_rootview).setOnClickListener(view -> {
            if (!TextUtils.isEmpty(item.getPlayImage())) {
                Intent intent = new Intent(mContext, FaceViewActivity.class);
                intent.putExtra("playpic", item.getPlayImage());
                mContext.startActivity(intent);
            }
        });
    }
}
