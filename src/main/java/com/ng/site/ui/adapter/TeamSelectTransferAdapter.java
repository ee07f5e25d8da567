/*
 * Binds team records to rows with the team name, a selection icon and a children area. The area is
 * visible when the record has children or has users. A select flag passed at construction forces
 * every icon to selected and disabled. Two taps are reported to the listener: the children area
 * calls selectClick, and the whole row (line_item) calls itemclicClick.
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

public class TeamSelectTransferAdapter extends BaseQuickAdapter<MailPermiModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;
    private boolean select;
    private chiidrentListener beanListener = null;

    /**
     * selectClick is fired from the children area, and itemclicClick is fired from the row
     * container line_item.
     */
    public interface chiidrentListener {
        void selectClick(MailPermiModel.DataBean.RecordsBean listBean);

        void itemclicClick(MailPermiModel.DataBean.RecordsBean listBean);
    }

    public void setChiidrentListener(chiidrentListener listener) {
        this.beanListener = listener;
    }

    public TeamSelectTransferAdapter(int layoutResId, @Nullable List<MailPermiModel.DataBean.RecordsBean> data, Context mcontext, boolean select) {
        super(layoutResId, data);
        this.mcontext = mcontext;
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder holder, MailPermiModel.DataBean.RecordsBean listBean) {
        holder.setText(R.id.tv_teamName, String.format("%s", listBean.getTeamName()));
        ImageView ivSelect = holder.getView(R.id.iv_1);
        LinearLayout line_chirdren = holder.getView(R.id.line_chirdren);
        // Either flag is enough. For example, a team with no child teams but with users (hasUser
        // true) still shows the area.
        if (listBean.isHasChildren() || listBean.isHasUser()) {
            line_chirdren.setVisibility(View.VISIBLE);
        } else {
            line_chirdren.setVisibility(View.INVISIBLE);
        }
        // Both branches are set because row views are reused between records.
        if (listBean.isSelect()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);

        }

        // Overrides the per-record state just set: every icon becomes selected and disabled.
        if(select){
            ivSelect.setEnabled(false);
            ivSelect.setSelected(true);
        }
        line_chirdren.setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.selectClick(listBean);
            }
        });
        // Both click handlers are rebound on each bind, so they report the record now in this row;
        // a null listener makes them do nothing.
        holder.getView(R.id.line_item).setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.itemclicClick(listBean);
            }
        });
    }
}
