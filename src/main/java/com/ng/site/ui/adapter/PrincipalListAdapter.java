/*
 * Shows user records as rows with the user name and a head image. Glide loads the image with the
 * default head as both placeholder and error drawable, applies a centre crop and then 8-pixel
 * rounded corners, and caches with DiskCacheStrategy.ALL.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.UserModel;

import java.util.List;

public class PrincipalListAdapter extends BaseQuickAdapter<UserModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mContext;

    public PrincipalListAdapter(int layoutResId, List<UserModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel.DataBean.RecordsBean item) {
        // Formatting with %s shows a null name as the text null instead of throwing.
        helper.setText(R.id.tv_1, String.format("%s", item.getUserName()));
        Glide.with(mContext).load(item.getHeadImage()).placeholder(R.drawable.ic_defult_head).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                .error(R.drawable.ic_defult_head))
                .into((ImageView) helper.getView(R.id.iv_head));
    }


}
