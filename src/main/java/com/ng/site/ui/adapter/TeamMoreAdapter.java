/*
 * Binds team records to rows with the team name, a selection icon and a children area that is
 * shown only when the record has children. The icon follows the record's look-select flag unless
 * the adapter was built with isLook true; then every row's icon is selected and disabled. Taps on
 * the children area are passed to the listener set by setChiidrentListener.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.MailPermiModel;

import java.util.List;

public class TeamMoreAdapter extends BaseQuickAdapter<MailPermiModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;
    /**
     * Fixed at construction. When true, every row shows a selected, disabled icon whatever the
     * record's flag says.
     */
    private boolean isLook;
    private chiidrentListener beanListener = null;

    public interface chiidrentListener {
        void lookSelectClick(MailPermiModel.DataBean.RecordsBean listBean);

    }

    public void setChiidrentListener(chiidrentListener listener) {
        this.beanListener = listener;
    }

    public TeamMoreAdapter(int layoutResId, @Nullable List<MailPermiModel.DataBean.RecordsBean> data, Context mcontext, boolean isLook) {
        super(layoutResId, data);
        this.mcontext = mcontext;
        this.isLook = isLook;
    }

    @Override
    protected void convert(BaseViewHolder holder, MailPermiModel.DataBean.RecordsBean listBean) {
        holder.setText(R.id.tv_teamName, String.format("%s", listBean.getTeamName()));
        ImageView ivSelect = holder.getView(R.id.iv_1);
        LinearLayout line_chirdren = holder.getView(R.id.line_chirdren);
        if (listBean.isHasChildren()) {
            line_chirdren.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the children area's space, so the layout of a row without children
            // does not shift.
            line_chirdren.setVisibility(View.INVISIBLE);
        }
        // Both branches are set because rows are reused and would otherwise keep an earlier
        // record's state.
        if (listBean.isLookSelect()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);

        }
        // Runs after the per-record state so that it overrides it. For example, a record with
        // lookSelect false still shows as selected when isLook is true.
        if (isLook) {
            ivSelect.setSelected(true);
            ivSelect.setEnabled(false);
        }
        // Reassigned on each bind so that the tap reports this row's record, and does nothing if
        // no listener is set.
        line_chirdren.setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.lookSelectClick(listBean);
            }
        });
    }
}
