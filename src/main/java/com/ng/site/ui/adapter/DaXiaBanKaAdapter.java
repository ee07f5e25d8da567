/*
 * Binds each clock-out entry of a roll-call result to a row with a round head image and the user's
 * name. Because rows are recycled, every bind either loads the entry's image or clears the view
 * and shows the default head.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.RollCallModel;

import java.util.List;

public class DaXiaBanKaAdapter extends BaseQuickAdapter<RollCallModel.DataBean.PlayOutClockListBean, BaseViewHolder> {

    Context context;

    /**
     * The activity passed in is stored as a Context and used only for Glide requests.
     */
    public DaXiaBanKaAdapter(int layoutResId, @Nullable List<RollCallModel.DataBean.PlayOutClockListBean> data, FragmentActivity context) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollCallModel.DataBean.PlayOutClockListBean item) {

        // Image requests show a placeholder during loading, cache all data on disk, crop to a
        // circle and fall back to the error drawable on failure.
        if (!TextUtils.isEmpty(item.getHeadImage())) {
            Glide
                    .with(context)
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.ic_defult_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Cancelling the old request first keeps a slow earlier load from replacing the
            // default head on this reused view.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.drawable.ic_defult_head);
        }
        // Concatenating with an empty string means a null user name appears as the text null.
        helper.setText(R.id.tv_1, "" + item.getUserName());

    }
}
