/*
 * Binds monitoring device records to selection rows. Each row shows a type icon, the device
 * description and the device id.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.MonitorsModel;

import java.util.List;

public class VideoSelectListAdapter extends BaseQuickAdapter<MonitorsModel.DataBean.DevicePageBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public VideoSelectListAdapter(int layoutResId, @Nullable List<MonitorsModel.DataBean.DevicePageBean.RecordsBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mcontext = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder holder, MonitorsModel.DataBean.DevicePageBean.RecordsBean listBean) {

        ImageView iv_type= holder.getView(R.id.iv_type);
        // Types 0, 1 and 2 set the icon; any other device type sets no background here.
        if(listBean.getDeviceType() == 0){
          iv_type.setBackgroundResource(R.drawable.ic_qji);
        }else if(listBean.getDeviceType() == 1){
            iv_type.setBackgroundResource(R.drawable.ic_qiuji);
        }
        if(listBean.getDeviceType() == 2){
            iv_type.setBackgroundResource(R.drawable.ic_qj);
        }
        // The "%s" format turns a null description or id into the text "null".
        holder.setText(R.id.tv_devicename, String.format("%s",listBean.getDeviceDesc()));
        holder.setText(R.id.tv_deviceid, String.format("%s",listBean.getDeviceId()));

    }
}
