/*
 * Binds signed-contract groups into rows with user name, avatar, team name and a departure marker.
 * An empty team name hides the team view. An empty picture URL shows the default head image.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.ContractUserListV2Model;

import java.util.List;

public class ContractOkAdapter extends BaseQuickAdapter<ContractUserListV2Model.DataBean.OkSignListBean, BaseViewHolder> {
    Context context;

    public ContractOkAdapter(int layoutResId, List<ContractUserListV2Model.DataBean.OkSignListBean> data, FragmentActivity context1) {
        super(layoutResId, data);
        this.context = context1;
    }

    protected void convert(BaseViewHolder holder, ContractUserListV2Model.DataBean.OkSignListBean item) {
        TextView tv_teamName = (TextView) holder.getView(R.id.tv_teamName);
        // TextUtils.isEmpty treats null and "" the same, so both hide the team name.
        if (TextUtils.isEmpty(item.getTeamName())) {
            tv_teamName.setVisibility(View.GONE);
        } else {
            tv_teamName.setVisibility(View.VISIBLE);
            tv_teamName.setText(String.format("%s", item.getTeamName()));
        }
        TextView tv_islz = holder.getView(R.id.tv_islz);

        // INVISIBLE rather than GONE keeps the marker's space, so the layout stays steady across
        // rows.
        if (item.isDeparture()) {
            tv_islz.setVisibility(View.VISIBLE);
        } else {
            tv_islz.setVisibility(View.INVISIBLE);
        }

        // Cached on disk and cropped with 8-pixel rounded corners, with the default head as
        // placeholder and on error.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            Glide.with(context).load(item.getUserPic()).placeholder(R.drawable.ic_defult_head).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                            .error(R.drawable.ic_defult_head)).into((ImageView) holder.getView(R.id.iv_head));
        } else {
            ImageView iv_head = holder.getView(R.id.iv_head);
            // Cancels a pending load on the recycled view before the default head is set, so an
            // earlier image cannot replace it.
            Glide.with(context).clear(iv_head);
            iv_head.setImageResource(R.drawable.ic_defult_head);
        }
        holder.setText(R.id.tv_1, "" + item.getUserName());
    }
}
