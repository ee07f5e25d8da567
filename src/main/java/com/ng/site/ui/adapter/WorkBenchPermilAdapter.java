/*
 * Binds each permission group to a row showing its type above a vertical nested RecyclerView that
 * lists the group's operations through WorkPermiItemAdapter. A new layout manager and child
 * adapter are made on every bind and fed item.getOperations() through setNewInstance, so the
 * nested list always matches the group being bound.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.WorkBenchPermiModel;

import java.util.List;

public class WorkBenchPermilAdapter extends BaseQuickAdapter<WorkBenchPermiModel.DataBean, BaseViewHolder> {
    Context mcontext;

    public WorkBenchPermilAdapter(int layoutResId, List<WorkBenchPermiModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkBenchPermiModel.DataBean item) {
        // Prefixing "" turns a null type into the text "null" instead of passing null to setText.
        holder.setText(R.id.tv_type, "" + item.getType());
        RecyclerView view = holder.getView(R.id.re_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(linearLayoutManager);
        WorkPermiItemAdapter itemAdapter = new WorkPermiItemAdapter(R.layout.item_workpermiitem, null, mcontext);
        view.setAdapter(itemAdapter);
        itemAdapter.setNewInstance(item.getOperations());


    }
}
