/*
 * Renders each permission group as a titled row holding a GridView of that group's operations, and
 * forwards a tap on an operation to the listener the host registers. Each bind builds a fresh
 * MyWorkbeachAdapter for the grid, and the click lambda reads the tapped operation back from that
 * same grid adapter.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.WorkBenchPermiModel;

import java.util.List;

public class WorkBenchListAdapter extends BaseQuickAdapter<WorkBenchPermiModel.DataBean, BaseViewHolder> {
    Context mcontext;
    /**
     * Stays null until setItemListener is called; taps before then are ignored by the null check
     * in convert.
     */
    private ItemListener beanListener = null;

    public WorkBenchListAdapter(int layoutResId, List<WorkBenchPermiModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkBenchPermiModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getType());
        GridView view = holder.getView(R.id.re_recyclerView);
        // Created on every bind, so the grid and its click lambda both refer to this item's
        // operations and not to whatever group the recycled row showed before.
        MyWorkbeachAdapter itemAdapter = new MyWorkbeachAdapter(mcontext);
        view.setAdapter(itemAdapter);
        itemAdapter.setData(item.getOperations());
        view.setOnItemClickListener((parent, view1, position, id) -> {
            // The cast assumes the grid adapter's items are the OperationsBean objects handed to
            // it by setData above.
            WorkBenchPermiModel.DataBean.OperationsBean itemBean = (WorkBenchPermiModel.DataBean.OperationsBean) itemAdapter.getItem(position);
            if (null != beanListener) {
                beanListener.itemCLick(itemBean);
            }
        });


    }

    /**
     * 设置监听器
     */
    public void setItemListener(ItemListener beanListener) {
        this.beanListener = beanListener;
    }

    /**
     * 点击Item的回调
     */
    public interface ItemListener {
        void itemCLick(WorkBenchPermiModel.DataBean.OperationsBean item);
    }
}
