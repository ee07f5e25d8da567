/*
 * Binds clock-in records into rows with a coloured type-and-check label, the clock time and a
 * photo. The check flag drives the photo: only flag 2 shows it, and only flag 2 rows open it when
 * tapped. The full-screen view gets the photo URL through the "playpic" extra.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.PageClockModel;
import com.ng.site.ui.FaceViewActivity;

import java.util.List;

public class DaKaHisAdapter3 extends BaseQuickAdapter<PageClockModel.DataBean.RecordsBean, BaseViewHolder> {

    Context mContext;

    public DaKaHisAdapter3(int layoutResId, List<PageClockModel.DataBean.RecordsBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PageClockModel.DataBean.RecordsBean item) {

        TextView tv_=holder.getView(R.id.tv_2);
        // Flag 2 is the only value that shows the photo; 1 and every other value hide it while
        // keeping its space.
        if(item.getCheckFlag()==1){
            holder.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        }else if(item.getCheckFlag()==2){
            holder.getView(R.id.iv_playpic).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_playpic).setVisibility(View.INVISIBLE);
        }

        // Types other than 1 and 2 set no colour, so a recycled row keeps the colour of the last
        // record bound to it.
        if(item.getClockType()==1){
            tv_.setTextColor(Color.parseColor("#009688"));
        }else if(item.getClockType()==2){
            tv_.setTextColor(Color.parseColor("#FC9153"));

        }
        tv_.setText(""+item.getClockTypeText()+"("+item.getCheckFlagText()+")");
        holder.setText(R.id.tv_3,  "" + item.getPlayTime());
        // The photo may load while the view is INVISIBLE; it appears only on flag-2 rows.
        if (!TextUtils.isEmpty(item.getPlayPic())) {
            Glide.with(mContext).load(item.getPlayPic()).placeholder(R.drawable.ic_defult_head).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                            .error(R.drawable.ic_default_head)).into((ImageView) holder.getView(R.id.iv_playpic));
        } else {
            ImageView iv_playpic = holder.getView(R.id.iv_playpic);
            // Clearing cancels a pending load and the drawable is nulled, so a recycled row shows
            // no earlier photo.
            Glide.with(mContext).clear(iv_playpic);
            iv_playpic.setImageDrawable(null);
        }

        holder.getView(R.id.line_rootview).setOnClickListener(v->{
            // Rows with a flag other than 2 ignore taps, matching the hidden photo above.
            if(item.getCheckFlag()!=2){
                return;
            }
            // An empty URL also ignores the tap, so the viewer always receives a non-empty
            // "playpic" extra.
            if(!TextUtils.isEmpty(item.getPlayPic())){
                Intent intent=new Intent(mContext, FaceViewActivity.class);
                intent.putExtra("playpic",item.getPlayPic());
                mContext.startActivity(intent);
            }
        });
    }
}
