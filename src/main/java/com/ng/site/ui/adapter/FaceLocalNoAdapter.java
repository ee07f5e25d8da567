/*
 * Binds TeamInfo entries to rows with a round head image and the user's name. Every row goes
 * through the same Glide request options, whether or not the entry has its own image.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.greenbean.TeamInfo;

import java.util.List;

public class FaceLocalNoAdapter extends BaseQuickAdapter< TeamInfo, BaseViewHolder> {

    Context context;

    public FaceLocalNoAdapter(int layoutResId, @Nullable List<TeamInfo> data, Context context) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,  TeamInfo item) {

        // Uses a placeholder during loading, full disk caching, CircleCrop and an error drawable
        // if loading fails.
        if (!TextUtils.isEmpty(item.getHeadImage())) {
            Glide
                    .with(context)
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.ic_defult_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        }else{
            // Without a head image, the same options are applied to a fixed string instead. The
            // row still gets the placeholder and error handling. A new into call on this view also
            // replaces any request left from the row it showed before.
            Glide
                    .with(context)
                    .load("https://www.betaqr.com/")
                    .placeholder(R.drawable.ic_defult_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .error(R.drawable.ic_default_head))
                    .into((ImageView) helper.getView(R.id.iv_head));
        }
        // The name is passed as is, without the empty-string prefix used elsewhere.
        helper.setText(R.id.tv_1, item.getUserName());

    }
}
