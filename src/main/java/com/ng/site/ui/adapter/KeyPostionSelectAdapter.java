/*
 * Renders job entries for picking key roles. Each row shows the job type's description and marks
 * its checkbox image as selected when the item's checked flag is set. The adapter only reads that
 * flag and never changes it.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.JobsModel;
import com.ng.site.bean.MailPermiModel;

import java.util.List;

/**
 * @Description 关键角色选择
 */
public class KeyPostionSelectAdapter extends BaseQuickAdapter<JobsModel.DataBean, BaseViewHolder> {
    Context mcontext;

    public KeyPostionSelectAdapter(int layoutResId, List<JobsModel.DataBean> data, Context context) {
        super(layoutResId, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobsModel.DataBean item) {
        helper.setText(R.id.tv_teamName, String.format("%s", item.getJobType().getDesc()));
        ImageView iv_1 = (ImageView) helper.getView(R.id.iv_1);
        // The selected state is set in both branches, so a recycled row never keeps the previous
        // item's check mark.
        if (item.isChecked()) {
            iv_1.setSelected(true);
        } else {
            iv_1.setSelected(false);
        }
    }

    private chiidrentListener beanListener = null;

    public void setChiidrentListener(chiidrentListener beanListener) {
        this.beanListener = beanListener;
    }

    public interface chiidrentListener {
        void selectClick(MailPermiModel.DataBean.RecordsBean beanlist);
    }
}
