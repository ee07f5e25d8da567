package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.HisRunModel;

import java.util.List;

/**
 * @Description 历史进出活
 */
public class HisRunAdapter extends BaseQuickAdapter<HisRunModel.DataBean, BaseViewHolder> {

       /**
        * Holds the context passed in; each row shows a run record's time, load, speed and height.
        */
       Context  mContext;
    public HisRunAdapter(int layoutResId, List<HisRunModel.DataBean> data,Context context) {
        super(layoutResId, data);
       mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HisRunModel.DataBean item) {
        helper.setText(R.id.tv_1, item.getGenerateTime());
        helper.setText(R.id.tv_2, String.format("%skg %sm/s %sm", item.getLoadWeight(), item.getRunSpeed(), item.getVerticalHeight()));
    }
}
