/*
 * Binds team records to rows with the team name, a selection icon that follows the record's select
 * flag, and a children area that is visible only when children exist. If the adapter is built with
 * select true, every icon is forced to selected and disabled. Taps on the children area go to the
 * listener set by setChiidrentListener.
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

public class TeamSelectAdapter extends BaseQuickAdapter<MailPermiModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;
    /**
     * Set once in the constructor. When true, the per-record selection shown below is overridden
     * for every row.
     */
    private boolean select;
    private chiidrentListener beanListener = null;

    public interface chiidrentListener {
        void selectClick(MailPermiModel.DataBean.RecordsBean listBean);

    }

    public void setChiidrentListener(chiidrentListener listener) {
        this.beanListener = listener;
    }

    public TeamSelectAdapter(int layoutResId, @Nullable List<MailPermiModel.DataBean.RecordsBean> data, Context mcontext, boolean select) {
        super(layoutResId, data);
        this.mcontext = mcontext;
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder holder, MailPermiModel.DataBean.RecordsBean listBean) {
        holder.setText(R.id.tv_teamName, String.format("%s", listBean.getTeamName()));
        ImageView ivSelect = holder.getView(R.id.iv_1);
        LinearLayout line_chirdren = holder.getView(R.id.line_chirdren);
        if (listBean.isHasChildren()) {
            line_chirdren.setVisibility(View.VISIBLE);
        } else {
            line_chirdren.setVisibility(View.INVISIBLE);
        }
        // Each bind sets the state both ways, since a reused row view still carries the last
        // record's selection.
        if (listBean.isSelect()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);

        }

        // Placed after the per-record branch so that it wins. For example, a record with isSelect
        // false is still shown selected when select is true.
        if(select){
            ivSelect.setEnabled(false);
            ivSelect.setSelected(true);
        }
        // The listener is looked up when the tap happens, so it may be set after binding; a null
        // listener makes the tap do nothing.
        line_chirdren.setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.selectClick(listBean);
            }
        });
    }
}
