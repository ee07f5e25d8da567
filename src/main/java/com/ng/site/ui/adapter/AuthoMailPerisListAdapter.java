/*
 * Binds team records into rows with a team name, two selectable icons for the look and manage
 * permissions, and a child-team arrow. Tapping an icon turns that permission on or off for the
 * record and reports it to AuthoDataCollector, using type 2 for look and 1 for manage. Turning one
 * permission on flips the other one off, and the row is then redrawn through convert. The
 * constructor flags isLook and isManage override the per-record state in every row. A tap on the
 * children container goes to the listener set through setChiidrentListener; the tap is dropped
 * while that listener is null.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.base.AuthoDataCollector;
import com.ng.site.bean.AthoMailPermiModel;

import java.util.List;

public class AuthoMailPerisListAdapter extends BaseQuickAdapter<AthoMailPermiModel.DataBean.TeamsBean.RecordsBean, BaseViewHolder> {
    Context mcontext;
    private chiidrentListener beanListener = null;
    /**
     * Screen-wide locks applied at the end of convert, so they win over the record's own flags:
     * the matching icon shows selected and both icons are disabled.
     */
    private boolean isLook, isManage;

    public AuthoMailPerisListAdapter(int layoutResId, List<AthoMailPermiModel.DataBean.TeamsBean.RecordsBean> data, Context context, boolean isLook, boolean isManage) {
        super(layoutResId, data);
        this.mcontext = context;
        this.isLook = isLook;
        this.isManage = isManage;
    }

    @Override
    protected void convert(BaseViewHolder helper, AthoMailPermiModel.DataBean.TeamsBean.RecordsBean item) {
        helper.setText(R.id.tv_teamName, String.format("%s", item.getTeamName()));
        ImageView iv1 = helper.getView(R.id.iv_1);
        ImageView iv2 = helper.getView(R.id.iv_2);
        LinearLayout ll_line_chidren = helper.getView(R.id.line_chirdren);
        ImageView iv_3 = helper.getView(R.id.iv_right);
        // Both branches set visibility because row holders are recycled and would otherwise keep
        // the previous row's state.
        if (item.isHasChildrenRole()) {
            helper.getView(R.id.iv_3).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_3).setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether or not a
        // team has children.
        if (item.isHasChildren()) {
            iv_3.setVisibility(View.VISIBLE);
        } else {
            iv_3.setVisibility(View.INVISIBLE);
        }

        // Selection comes from the record on every bind; the click handlers only change the record
        // and ask for a rebind.
        if (item.isLookSelect()) {
            iv1.setSelected(true);
        } else {
            iv1.setSelected(false);
        }
        if (item.isManagerSelect()) {
            iv2.setSelected(true);
        } else {
            iv2.setSelected(false);
        }
        Log.e("isLook----", item.isLookSelect() + "---" + item.isManagerSelect());

        // permission type 2: look
        iv1.setOnClickListener(v -> {
            // On select, a set manage flag is flipped off first so at most one permission is set
            // per record; the collector then gets the record under type 2.
            if (!item.isLookSelect()) {
                if (item.isManagerSelect()) {
                    item.setManagerSelect(!item.isManagerSelect());
                }
                AuthoDataCollector.addData(item, 2);
            } else {
                AuthoDataCollector.removeData(item, 2);
            }
            // The toggle follows the collector call, so the check above reads the state from
            // before the click.
            item.setLookSelect(!item.isLookSelect());

            // Rebinding the row runs convert again, which redraws both icons from the updated
            // flags.
            notifyItemChanged(helper.getAdapterPosition());

        });
        // permission type 1: manage
        iv2.setOnClickListener(v -> {
            // Mirror of the look handler: selecting manage flips look off, and the collector gets
            // the record under type 1.
            if (!item.isManagerSelect()) {
                if (item.isLookSelect()) {
                    item.setLookSelect(!item.isLookSelect());
                }
                AuthoDataCollector.addData(item, 1);
            } else {
                AuthoDataCollector.removeData(item, 1);
            }
            item.setManagerSelect(!item.isManagerSelect());

            notifyItemChanged(helper.getAdapterPosition());
        });

        Log.e("isLook", isLook + "---" + isManage);
        // Disabled icons receive no clicks, so with either lock set neither handler above can
        // change the record.
        if (isLook) {
            iv1.setSelected(true);
            iv1.setEnabled(false);
            iv2.setEnabled(false);
        }
        if (isManage) {
            iv2.setSelected(true);
            iv2.setEnabled(false);
            iv1.setEnabled(false);
        }

        ll_line_chidren.setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.lookSelectClick(item);
            }
        });


    }

    public interface chiidrentListener {
        void lookSelectClick(AthoMailPermiModel.DataBean.TeamsBean.RecordsBean item);
    }

    public void setChiidrentListener(chiidrentListener onItemListener) {
        this.beanListener = onItemListener;
    }

}
