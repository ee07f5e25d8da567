/*
 * Binds unsigned-contract entries into rows with user name, avatar, team name, a departure marker
 * and a status label. A status of 1 gives "待签署"; every other status keeps the default "签订". An
 * empty team name hides the team view. An empty picture URL shows the default head image.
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

public class ContractNoAdapter extends BaseQuickAdapter<ContractUserListV2Model.DataBean.NotSignListBean, BaseViewHolder> {
    Context context;

    public ContractNoAdapter(int layoutResId, List<ContractUserListV2Model.DataBean.NotSignListBean> data, FragmentActivity context1) {
        super(layoutResId, data);
        this.context = context1;
    }

    protected void convert(BaseViewHolder holder, ContractUserListV2Model.DataBean.NotSignListBean item) {
        TextView tv_status = holder.getView(R.id.tv_2);
        // Status 2 sets the same text as this default, and status 3 leaves it unchanged.
        String status = "签订";
        if (item.getContractStatus() == 1) {
            status = "待签署";
        } else if (item.getContractStatus() == 2) {
            status = "签订";
        } else if (item.getContractStatus() == 3) {
        }
      TextView   tv_teamName = (TextView) holder.getView(R.id.tv_teamName);
        // A GONE team view takes no space, so rows without a team are shorter.
        if (TextUtils.isEmpty(item.getTeamName())) {
            tv_teamName.setVisibility(View.GONE);
        } else {
            tv_teamName.setVisibility(View.VISIBLE);
            tv_teamName.setText(String.format("%s", item.getTeamName()));
        }
        TextView tv_islz = holder.getView(R.id.tv_islz);

        // INVISIBLE keeps the marker's space, so the layout does not shift between rows.
        if (item.isDeparture()) {
            tv_islz.setVisibility(View.VISIBLE);
        } else {
            tv_islz.setVisibility(View.INVISIBLE);
        }

        tv_status.setText(status);
        // The default head shows while loading and again if the load fails, cropped to the view
        // with 8-pixel rounded corners.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            Glide.with(context).load(item.getUserPic()).placeholder(R.drawable.ic_defult_head).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                            .error(R.drawable.ic_defult_head)).into((ImageView) holder.getView(R.id.iv_head));
        } else {
            ImageView iv_head = holder.getView(R.id.iv_head);
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // picture cannot land after the default is set.
            Glide.with(context).clear(iv_head);
            iv_head.setImageResource(R.drawable.ic_defult_head);
        }
        holder.setText(R.id.tv_1, "" + item.getUserName());
    }
}
