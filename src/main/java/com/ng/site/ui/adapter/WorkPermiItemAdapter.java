/*
 * Shows one operation per row with its description and a switch tied to the operation's selected
 * flag. Toggling the switch writes the new state straight into the same OperationsBean, so whoever
 * holds the list reads the user's choices from the model objects themselves.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.ng.site.R;
import com.ng.site.bean.WorkBenchPermiModel;

import java.util.List;

public class WorkPermiItemAdapter extends BaseQuickAdapter<WorkBenchPermiModel.DataBean.OperationsBean, BaseViewHolder> {
    Context mcontext;

    public WorkPermiItemAdapter(int layoutResId, List<WorkBenchPermiModel.DataBean.OperationsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkBenchPermiModel.DataBean.OperationsBean item) {
        holder.setText(R.id.tv_desc, "" + item.getOperation().getDesc());
        SwitchButton switchButton = holder.getView(R.id.sw_ch);
        // drop the listener of a recycled row so setChecked doesn't change the previous item
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(item.isSelected());
        Log.e("isslect",""+item.isSelected());
        // Attached only after setChecked, so restoring the stored state does not itself fire a
        // write back into the model.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

            item.setSelected(isChecked);
        });

    }
}
