/*
 * Binds team records to list rows. Each row shows the team name, a selection icon that follows the
 * record's select flag, and an area for children that is visible only when the record has
 * children. A marker appears when the record's exit-project flag is set. Taps on the children area
 * go to a listener set through setChiidrentListener, and this adapter changes no record itself.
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

public class TeamKaoqingSelectAdapter extends BaseQuickAdapter<MailPermiModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;
    /**
     * Stays null until setChiidrentListener is called, and taps made before then do nothing.
     */
    private chiidrentListener beanListener = null;

    public interface chiidrentListener {
        void selectClick(MailPermiModel.DataBean.RecordsBean listBean);

    }

    public void setChiidrentListener(chiidrentListener beanListener) {
        this.beanListener = beanListener;
    }

    public TeamKaoqingSelectAdapter(int layoutResId, @Nullable List<MailPermiModel.DataBean.RecordsBean> data, Context mcontext) {
        super(layoutResId, data);
        this.mcontext = mcontext;

    }

    @Override
    protected void convert(BaseViewHolder holder, MailPermiModel.DataBean.RecordsBean listBean) {
        // The "%s" format turns a null team name into the text "null" instead of throwing.
        holder.setText(R.id.tv_teamName, String.format("%s",listBean.getTeamName()));
        ImageView ivSelect = holder.getView(R.id.iv_1);
        LinearLayout line_chirdren = holder.getView(R.id.line_chirdren);
        if(listBean.isHasChildren()){
            line_chirdren.setVisibility(View.VISIBLE);

        }else {
            // INVISIBLE rather than GONE hides the children area but keeps its space in the
            // layout.
            line_chirdren.setVisibility(View.INVISIBLE);

        }
        // Both branches set the state because row views are reused, and a reused row would
        // otherwise keep the previous record's selection.
        if(listBean.isSelect()){
            ivSelect.setSelected(true);
        }else {
            ivSelect.setSelected(false);
        }
        // The click handler is set again on every bind so that it refers to the record now shown.
        // The listener is read at tap time, so it can be registered after rows are bound.
        line_chirdren.setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.selectClick(listBean);
            }
        });

        if(listBean.isExitProject()){
            holder.getView(R.id.tv_isexit).setVisibility(View.VISIBLE);
        }else {
            // GONE also removes the marker's space, unlike the INVISIBLE used for the children
            // area.
            holder.getView(R.id.tv_isexit).setVisibility(View.GONE);
        }
    }
}
