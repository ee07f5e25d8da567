/*
 * Shows recent contacts as rows with a head image, user name, call time and phone number. A
 * non-empty head image address is loaded by Glide with a centre crop, 8-pixel rounded corners,
 * full disk caching and the default head as placeholder and error image. Without an address the
 * row shows the default head directly.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.RecentContractModel;

import java.util.List;

public class RecentContactAdapter extends BaseQuickAdapter<RecentContractModel.DataBean, BaseViewHolder> {
    Context mContext;

    public RecentContactAdapter(int layoutResId, List<RecentContractModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContractModel.DataBean item) {
        // Empty or null addresses skip loading, so the row is reset to the default head image.
        if (!TextUtils.isEmpty(item.getHeadImage())) {


            Glide.with(mContext).load(item.getHeadImage()).placeholder(R.drawable.ic_defult_head).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                    .error(R.drawable.ic_defult_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            ImageView ivHead = helper.getView(R.id.iv_head);
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // image cannot replace the default head set on the next line.
            Glide.with(mContext).clear(ivHead);
            ivHead.setImageResource(R.drawable.ic_defult_head);
        }
        // Appending an empty string turns each value into text, and a null value is shown as the
        // text null.
        helper.setText(R.id.tv_1, item.getUserName() + "");
        helper.setText(R.id.tv_2, item.getCallTime() + "");
        helper.setText(R.id.tv_3, item.getPhone() + "");
    }

}
