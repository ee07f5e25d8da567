/*
 * Binds monitoring device records to rows. Each row shows the status name and a status tag, and a
 * second marker appears for any status other than "1". An icon is picked by device type, followed
 * by the description and id, and the thumbnail is loaded with Glide when there is one.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.MonitorsModel;

import java.util.List;

public class UserReaNameAdapter extends BaseQuickAdapter<MonitorsModel.DataBean.DevicePageBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public UserReaNameAdapter(int layoutResId, @Nullable List<MonitorsModel.DataBean.DevicePageBean.RecordsBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mcontext = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder holder, MonitorsModel.DataBean.DevicePageBean.RecordsBean listBean) {
       holder.setText(R.id.tv_status, String.format("%s",listBean.getStatusName()));
       // getStatus() must not be null here, since equals is called on it. Status "1" uses
       // shape_vido_tag and hides line_islx; any other value uses shape_vido_notag and shows it.
       if(listBean.getStatus().equals("1")){
           holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.shape_vido_tag);
           // INVISIBLE hides the marker but keeps its space in the row.
           holder.getView(R.id.line_islx).setVisibility(View.INVISIBLE);
       }else {
           holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.shape_vido_notag);
           holder.getView(R.id.line_islx).setVisibility(View.VISIBLE);

       }
        ImageView iv_type= holder.getView(R.id.iv_type);
        // Types 0, 1 and 2 each set their own icon; any other type sets no background in this
        // method.
        if(listBean.getDeviceType() == 0){
          iv_type.setBackgroundResource(R.drawable.ic_qji);
        }else if(listBean.getDeviceType() == 1){
            iv_type.setBackgroundResource(R.drawable.ic_qiuji);
        }
        if(listBean.getDeviceType() == 2){
            iv_type.setBackgroundResource(R.drawable.ic_qj);
        }
        holder.setText(R.id.tv_devicename, String.format("%s",listBean.getDeviceDesc()));
        holder.setText(R.id.tv_deviceid, String.format("%s",listBean.getDeviceId()));
        // TextUtils.isEmpty treats null and "" alike, and both take the else branch.
        if(!TextUtils.isEmpty(listBean.getThumbnail())){
            Glide.with(mcontext).load(listBean.getThumbnail()).into((ImageView) holder.getView(R.id.thmilpic));
        }else {
            // Clearing cancels any Glide load still aimed at this reused view, and the null
            // drawable removes the picture a previous record left there.
            Glide.with(mcontext).clear((ImageView) holder.getView(R.id.thmilpic));
            ((ImageView) holder.getView(R.id.thmilpic)).setImageDrawable(null);
        }
    }
}
