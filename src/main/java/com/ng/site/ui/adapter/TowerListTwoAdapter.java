/*
 * Binds device alarm records to rows. Each row shows the device name, an icon and label chosen by
 * alarm type, the field name followed by that label, and the alarm count.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.DeviceAlarmModel;

import java.util.List;

public class TowerListTwoAdapter extends BaseQuickAdapter<DeviceAlarmModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mContext;

    public TowerListTwoAdapter(int layoutResId, @Nullable List<DeviceAlarmModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceAlarmModel.DataBean.RecordsBean listBean) {
        // Concatenating with "" turns a null name into the text "null".
        holder.setText(R.id.tv_device_name, "" + listBean.getDeviceName());

        String string;

        // An alarm type of 1 picks the ic_baoj icon and the label "报警"; any other value picks
        // ic_yj and "预警".
        if (listBean.getAlarmType() == 1) {
            holder.getView(R.id.iv_type).setBackgroundResource(R.drawable.ic_baoj);
            string = "报警";

        } else {
            holder.getView(R.id.iv_type).setBackgroundResource(R.drawable.ic_yj);
            string = "预警";
        }
        // The label is added directly after the field name with no space, so a type-1 record's
        // text is its field name followed by "报警".
        holder.setText(R.id.tv_device_type, String.format("%s", listBean.getFieldName() + string));
        // The count is passed through "%s", so it shows as plain text.
        holder.setText(R.id.tv_count, String.format("%s", listBean.getCount()));
    }
}
