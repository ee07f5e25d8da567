/*
 * Shows team members with a selectable checkbox icon for choosing people. Each tap flips the
 * member's selection, mirrors it into the shared DataUserTransCollector, notifies the optional
 * listener and redraws the whole list. When constructed with isSelect true, every row shows as
 * selected and cannot be toggled.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.base.DataUserTransCollector;
import com.ng.site.bean.TeamUserAllModel;

import java.util.List;

/**
 * @Description 选择团队成员
 */
public class PersionAllAdapter extends BaseQuickAdapter<TeamUserAllModel.DataBean, BaseViewHolder> {
    Context mcontext;
    boolean isSelect;

    public PersionAllAdapter(int layoutResId, List<TeamUserAllModel.DataBean> data, Context context, boolean isSelect) {
        super(layoutResId, data);
        this.mcontext = context;
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserAllModel.DataBean item) {
        helper.setText(R.id.tv_name, "" + item.getUserName());
        ImageView iv_1 = (ImageView) helper.getView(R.id.iv_1);
        Glide.with(mcontext).load(item.getHeadImage())
                .placeholder(R.drawable.ic_defult_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(8))
                        .error(R.drawable.ic_defult_head))
                .into((ImageView) helper.getView(R.id.iv_head));
        // The icon first reflects the item's own flag, so recycled rows show the right state.
        iv_1.setSelected(item.isUserSelect());
        // This override runs after the per-item state, so it forces every icon to be selected and
        // disabled.
        if (isSelect) {
            iv_1.setSelected(true);
            iv_1.setEnabled(false);
        }
        // The collector is updated based on the state before the flip. For example, a selected
        // member is removed, and then its flag becomes false.
        iv_1.setOnClickListener(v -> {
            if (item.isUserSelect()) {
                DataUserTransCollector.removeData(item);
            } else {
                DataUserTransCollector.addData(item);
            }
            item.setUserSelect(!item.isUserSelect());
            if (beanListener != null) {
                // The listener receives the item after its flag has been flipped, so it sees the
                // new selection state.
                beanListener.selectUserPersoinClick(item);
            }
            // The whole list is refreshed, not just this row, so any view depending on other
            // items' flags is redrawn too.
            notifyDataSetChanged();
        });
    }

    private PersionAllListener beanListener = null;

    public void setPersionAllListener(PersionAllListener beanListener) {
        this.beanListener = beanListener;
    }

    public interface PersionAllListener {
        void selectUserPersoinClick(TeamUserAllModel.DataBean beanlist);
    }
}
