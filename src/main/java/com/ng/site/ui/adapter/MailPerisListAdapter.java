/*
 * Shows a list of teams in which each row can be given a "look" right (iv_1) or a "manage" right
 * (iv_2). The two rights exclude each other. Each toggle is mirrored into the shared
 * DataCollector, with code 2 for look and 1 for manage, before the item's flag flips and the row
 * is rebound. The constructor flags lock every row to a granted right. A row with children exposes
 * a tap that hands the item to the registered listener, so the listener can open the child teams.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.base.DataCollector;
import com.ng.site.bean.MailPermiModel;

import java.util.List;

/**
 * @Description 权限
 */
public class MailPerisListAdapter extends BaseQuickAdapter<MailPermiModel.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * When true, every row shows manage as selected and both icons are disabled.
     */
    private boolean isManage;

    /**
     * When true, every row shows look as selected and both icons are disabled.
     */
    private boolean isLook;
    Context mcontext;

    public MailPerisListAdapter(int layoutResId, List<MailPermiModel.DataBean.RecordsBean> data, Context context, boolean isLook, boolean isManage) {
        super(layoutResId, data);
        mcontext = context;
        this.isLook = isLook;
        this.isManage = isManage;
    }

    @Override
    protected void convert(BaseViewHolder helper, MailPermiModel.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_teamName, String.format("%s", item.getTeamName()));
        ImageView iv_1 = (ImageView) helper.getView(R.id.iv_1);
        ImageView iv_2 = (ImageView) helper.getView(R.id.iv_2);
        LinearLayout iv_chirdren = (LinearLayout) helper.getView(R.id.line_chirdren);

        if (item.isHasChildren()) {
            iv_chirdren.setVisibility(View.VISIBLE);
        } else {
            iv_chirdren.setVisibility(View.INVISIBLE);
        }

        if (item.isLookSelect()) {
            iv_1.setSelected(true);
        } else {
            iv_1.setSelected(false);
        }
        if (item.isManagerSelect()) {
            iv_2.setSelected(true);
        } else {
            iv_2.setSelected(false);
        }
        // If the look right is already set, it is removed from the collector. Otherwise the manage
        // right is cleared first so only one right stays set. Only the item flag changes here; the
        // collector entry under code 1 is left as it is. The item is then added under code 2.
        iv_1.setOnClickListener(v -> {
            if (item.isLookSelect()) {
                DataCollector.removeData(item, 2);
            } else {
                if (item.isManagerSelect()) {
                    item.setManagerSelect(!item.isManagerSelect());
                }
                DataCollector.addData(item, 2);
            }
            // The flag flips after the collector update, so the branch above tests the state from
            // before the tap.
            item.setLookSelect(!item.isLookSelect());
            // Rebinding the row redraws both icons from the updated flags.
            notifyItemChanged(helper.getAdapterPosition());
        });
        // This mirrors the look handler: manage wins, and look is cleared on the item before the
        // item is added under code 1.
        iv_2.setOnClickListener(v -> {
            if (item.isManagerSelect()) {
                DataCollector.removeData(item, 1);
            } else {
                if (item.isLookSelect()) {
                    item.setLookSelect(!item.isLookSelect());
                }
                DataCollector.addData(item, 1);
            }
            item.setManagerSelect(!item.isManagerSelect());
            notifyItemChanged(helper.getAdapterPosition());
        });

        // These overrides run after the item-based states, so they take precedence. If both flags
        // are true, both icons end up selected and disabled.
        if (isLook) {
            iv_1.setSelected(true);
            iv_1.setEnabled(false);
            iv_2.setEnabled(false);
        }
        if (isManage) {
            iv_2.setSelected(true);
            iv_2.setEnabled(false);
            iv_1.setEnabled(false);
        }
        // Only rows with children show this area, so taps come only from those rows.
        iv_chirdren.setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.lookSelectClick(item);
            }
        });
    }

    private chiidrentListener beanListener = null;

    public void setChiidrentListener(chiidrentListener beanListener) {
        this.beanListener = beanListener;
    }

    public interface chiidrentListener {
        void lookSelectClick(MailPermiModel.DataBean.RecordsBean beanlist);
    }
}
