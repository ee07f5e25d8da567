/*
 * Binds user records to rows showing the user's name, the phone number in tv_position, and a head
 * image loaded with Glide. The image is center-cropped and given rounded corners, with a default
 * head drawable shown while loading and on failure.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.UserManageListModel;

import java.util.List;

public class UserManageListAdapter extends BaseQuickAdapter<UserManageListModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public UserManageListAdapter(int layoutResId, @Nullable List<UserManageListModel.DataBean.RecordsBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mcontext = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder holder, UserManageListModel.DataBean.RecordsBean listBean) {
        // "" + value turns a null name or phone into the text "null".
        holder.setText(R.id.tv_name, ""  + listBean.getUserName());
        holder.setText(R.id.tv_position, "" + listBean.getPhone());

        // The transforms apply in order: a center crop first, then corners rounded with an 8-pixel
        // radius.
        RequestOptions options = new RequestOptions();
        options.transforms(new CenterCrop(),
                new RoundedCorners(8));

        // The default head appears while loading and on error. DiskCacheStrategy.ALL caches both
        // the source image and the transformed image on disk.
        Glide.with(mcontext).load(listBean.getHeadImage())
                .placeholder(R.drawable.ic_defult_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options.error(R.drawable.ic_defult_head))
                .into((ImageView) holder.getView(R.id.iv_head));
    }
}
