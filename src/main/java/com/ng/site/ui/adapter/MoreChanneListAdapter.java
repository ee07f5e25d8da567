/*
 * Lists the camera channels of a video device, one row per channel, each showing the camera's
 * name. The context is stored but not used when binding.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.videogo.openapi.bean.EZCameraInfo;

import java.util.List;

/**
 * @Description 视频通道列表
 */
public class MoreChanneListAdapter extends BaseQuickAdapter<EZCameraInfo, BaseViewHolder> {
    Context mContext;

    public MoreChanneListAdapter(int layoutResId, List<EZCameraInfo> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EZCameraInfo item) {
        helper.setText(R.id.tv_sitename, item.getCameraName());

    }
}
