/*
 * Lists users from a search result with the name, team name, head image and a departure marker.
 * tv_islz is shown only when isDeparture is true and hidden otherwise, so a recycled row loses the
 * previous user's marker. The head image gets a centre crop, 8-pixel rounded corners, full disk
 * caching and the default head as placeholder and error image.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SearchAllModel;

import java.util.List;

public class SearchAllAdapter2 extends BaseQuickAdapter<SearchAllModel.DataBean.UsersBean, BaseViewHolder> {
    Context mcontext;

    public SearchAllAdapter2(int layoutResId, List<SearchAllModel.DataBean.UsersBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAllModel.DataBean.UsersBean item) {
        // Appending an empty string shows a null name or team name as the text null.
        helper.setText(R.id.tv_name, item.getUserName() + "");
        helper.setText(R.id.tv_teamName, item.getTeamName() + "");
        if (item.isDeparture()) {
            helper.getView(R.id.tv_islz).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_islz).setVisibility(View.GONE);
        }

        Glide.with(mcontext).load(item.getHeadImage()).
                placeholder(R.drawable.ic_defult_head).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                        .error(R.drawable.ic_defult_head))
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
