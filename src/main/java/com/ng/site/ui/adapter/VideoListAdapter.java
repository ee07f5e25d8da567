/*
 * Binds monitoring device records to list rows. The status name and a status tag are shown, and
 * line_islx becomes visible for any status other than "1". A type icon, the device description and
 * id, and a Glide thumbnail follow.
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

public class VideoListAdapter extends BaseQuickAdapter<MonitorsModel.DataBean.DevicePageBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public VideoListAdapter(int layoutResId, @Nullable List<MonitorsModel.DataBean.DevicePageBean.RecordsBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mcontext = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder holder, MonitorsModel.DataBean.DevicePageBean.RecordsBean listBean) {
       holder.setText(R.id.tv_status, String.format("%s",listBean.getStatusName()));
       // Calls equals on getStatus(), so the status must be non-null. Only "1" hides line_islx and
       // uses shape_vido_tag.
       if(listBean.getStatus().equals("1")){
           holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.shape_vido_tag);
           holder.getView(R.id.line_islx).setVisibility(View.INVISIBLE);
       }else {
           holder.getView(R.id.iv_state).setBackgroundResource(R.drawable.shape_vido_notag);
           holder.getView(R.id.line_islx).setVisibility(View.VISIBLE);

       }
        ImageView iv_type= holder.getView(R.id.iv_type);
        // Device types 0, 1 and 2 each map to one icon; other values leave iv_type's background as
        // it is.
        if(listBean.getDeviceType() == 0){
          iv_type.setBackgroundResource(R.drawable.ic_qji);
        }else if(listBean.getDeviceType() == 1){
            iv_type.setBackgroundResource(R.drawable.ic_qiuji);
        }
        if(listBean.getDeviceType() == 2){
            iv_type.setBackgroundResource(R.drawable.ic_qj);
        }
        holder.setText(R.id.tv_devicename, String.format("%s",listBean.getDeviceDesc()));
        // "%s" shows a null id or description as "null".
        holder.setText(R.id.tv_deviceid, String.format("%s",listBean.getDeviceId()));
        // An empty or null thumbnail clears the image instead of loading one.
        if(!TextUtils.isEmpty(listBean.getThumbnail())){
            Glide.with(mcontext).load(listBean.getThumbnail()).into((ImageView) holder.getView(R.id.thmilpic));
        }else {
            // Clearing the Glide request stops an earlier load from landing on this reused view,
            // and removing the drawable blanks any old picture.
            ImageView thmilpic = holder.getView(R.id.thmilpic);
            Glide.with(mcontext).clear(thmilpic);
            thmilpic.setImageDrawable(null);
        }
    }
}
