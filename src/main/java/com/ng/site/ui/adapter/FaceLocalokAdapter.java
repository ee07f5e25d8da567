/*
 * Binds PlayClockTeamInfo entries to rows with a round head image and the user's name. Each bind
 * either loads the entry's image or clears the view and shows the default head.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.PlayClockTeamInfo;

import java.util.List;

public class FaceLocalokAdapter extends BaseQuickAdapter<PlayClockTeamInfo, BaseViewHolder> {

    Context context;

    public FaceLocalokAdapter(int layoutResId, @Nullable List<PlayClockTeamInfo> data, Context context) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayClockTeamInfo item) {

        // Only CircleCrop and an error drawable are set here. There is no placeholder and no
        // explicit disk cache strategy, so the view keeps its current content until the load
        // finishes.
        if (!TextUtils.isEmpty(item.getHeadImage())) {
            Glide
                    .with(context)
                    .load(item.getHeadImage())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            // Clearing cancels a load still pending on this recycled view, so it cannot replace
            // the default head set on the next line.
            ImageView ivHead = helper.getView(R.id.iv_head);
            Glide.with(context).clear(ivHead);
            ivHead.setImageResource(R.drawable.ic_default_head);
        }
        helper.setText(R.id.tv_1, item.getUserName());

    }
}
