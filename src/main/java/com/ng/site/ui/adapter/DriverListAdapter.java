/*
 * Lists drivers with their name and a rounded head image, and reports taps on each row's call area
 * to a listener set from outside. The listener is optional. Until setPostDatalBeanListener is
 * called, taps do nothing.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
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
import com.ng.site.bean.DiverListModel;

import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<DiverListModel.DataBean, BaseViewHolder> {


    Context mContext;
    /**
     * Stays null until set, and is checked on every tap rather than at bind time.
     */
    private ReMoveDiverListener beanListener = null;

    public DriverListAdapter(int layoutResId, @Nullable List<DiverListModel.DataBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, DiverListModel.DataBean item) {

        helper.setText(R.id.tv_name, "" + item.getUserName());
        // The head address is loaded with no empty check. The image gets CenterCrop then 12-pixel
        // RoundedCorners, with the default head as both placeholder and error image.
        Glide.with(mContext)
                .load(item.getHeadImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_defult_head)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(12)).
                error(R.drawable.ic_defult_head)).into((ImageView) helper.getView(R.id.iv_head));

        // A new click listener is set on every bind, so a recycled row reports the record it shows
        // now, not the one it was created for.
        helper.getView(R.id.line_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanListener != null) {
                    beanListener.reMoveDiverClick(item);
                }

            }
        });
    }

    public void setPostDatalBeanListener(ReMoveDiverListener beanListener) {
        this.beanListener = beanListener;
    }


    /**
     * Callback for a tap on a row's call area. It receives the driver record bound to that row.
     */
    public interface ReMoveDiverListener {
        public void reMoveDiverClick(DiverListModel.DataBean bean);

    }
}
