/*
 * Binds device records to rows showing the device name, the device code and an online indicator.
 * The indicator's background is circle_border_3 when the device is online and circle_border_4 when
 * it is not.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.DeviceListModel;

import java.util.List;

public class TowerListOneAdapter extends BaseQuickAdapter<DeviceListModel.DataBean, BaseViewHolder> {
    Context mContext;

    public TowerListOneAdapter(int layoutResId, @Nullable List<DeviceListModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceListModel.DataBean listBean) {
        // The "%s" format shows a null name or code as the text "null".
        holder.setText(R.id.tv_device_name, String.format("%s", listBean.getDeviceName()));
        holder.setText(R.id.tv_device_id, String.format("%s", listBean.getDeviceCode()));
        // Both branches set a background, so a reused row never keeps the previous device's
        // indicator.
        if (listBean.isOnline()) {
            holder.getView(R.id.tv_isline).setBackgroundResource(R.drawable.circle_border_3);
        } else {
            holder.getView(R.id.tv_isline).setBackgroundResource(R.drawable.circle_border_4);

        }
    }
}
