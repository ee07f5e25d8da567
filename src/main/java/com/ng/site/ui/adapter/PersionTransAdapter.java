/*
 * Binds team members into rows with a name, a rounded head image and a selection toggle, and keeps
 * a shared collector in step with that toggle. A click flips the item's own selection flag, adds
 * the item to or removes it from DataUserTransCollector, tells an optional listener, then redraws
 * every row. When the adapter is built with isSelect true, each toggle is drawn selected and
 * disabled.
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

public class PersionTransAdapter extends BaseQuickAdapter<TeamUserAllModel.DataBean, BaseViewHolder> {
    Context mcontext;
    /**
     * When true, convert forces every toggle to selected and disabled, whatever the item's own
     * flag says, and a disabled view does not fire its click listener.
     */
    boolean isSelect;
    public PersionTransAdapter(int layoutResId, List<TeamUserAllModel.DataBean> data, Context context,boolean isSelect) {
        super(layoutResId, data);
        this.mcontext = context;
        this.isSelect=isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUserAllModel.DataBean item) {
        helper.setText(R.id.tv_name, item.getUserName() + "");
        ImageView iv_1 = helper.getView(R.id.iv_1);
        Glide.with(mcontext).load(item.getHeadImage()).placeholder(R.drawable.ic_defult_head).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
                .error(R.drawable.ic_defult_head))
                .into((ImageView) helper.getView(R.id.iv_head));
        // Setting the state from the item first stops a recycled view from keeping another row's
        // state; the isSelect branch then overrides it.
        iv_1.setSelected(item.isUserSelect());
        if (isSelect){
            iv_1.setSelected(true);
            iv_1.setEnabled(false);
        }
        iv_1.setOnClickListener(v -> {

            // The collector is updated from the old flag, before the flip below: an unselected
            // item is added and a selected one removed.
            if (!item.isUserSelect()) {
                DataUserTransCollector.addData(item);
            } else {
                DataUserTransCollector.removeData(item);
            }
            item.setUserSelect(!item.isUserSelect());
            if (beanListener != null) {
                beanListener.selectUserPersoinClick(item);
            }
            // All rows are redrawn, not just this one, and convert re-reads each item's flag.
            notifyDataSetChanged();

        });
    }

    private PersionAllListener beanListener = null;

    public void setPersionAllListener(PersionAllListener beanListener) {
        this.beanListener = beanListener;
    }

    public interface PersionAllListener {
        void selectUserPersoinClick(TeamUserAllModel.DataBean item);
    }
}
