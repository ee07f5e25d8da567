/*
 * Lists people from a search with their name, phone number, head image and a departure marker.
 * tv_islz is shown only when isDeparture is true and is hidden otherwise. The head image is
 * centre-cropped, given 8-pixel rounded corners and fully cached on disk, with the default head as
 * placeholder and error image.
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
import com.ng.site.bean.DiverSearchListModel;

import java.util.List;

public class SearchDiverListAllAdapter extends BaseQuickAdapter<DiverSearchListModel.DataBean, BaseViewHolder> {
    Context mcontext;

    public SearchDiverListAllAdapter(int layoutResId, List<DiverSearchListModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiverSearchListModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getUserName() + "");
        // The phone number goes into the view with id tv_teamName, so this row shows no team.
        helper.setText(R.id.tv_teamName, item.getPhone() + "");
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
