/*
 * Binds clock-in summaries into rows with the company name, the company type description and a
 * count pair.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.PlayClockListModel2;

import java.util.List;

public class DaKaHisAdapter1 extends BaseQuickAdapter<PlayClockListModel2.DataBean , BaseViewHolder> {

    Context mContext;
    String projectId;


    public DaKaHisAdapter1(int layoutResId, List<PlayClockListModel2.DataBean> data,Context context,String projectId) {
        super(layoutResId, data);
        this.mContext=context;
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayClockListModel2.DataBean item) {

        holder.setText(R.id.tv_1, "" + item.getCorpName());
       // getCorpType must not be null, since getDesc is called on it directly.
       holder.setText(R.id.tv_2,item.getCorpType().getDesc());
       // Shows the two counts as a fraction, for example 3 and 10 give "3/10".
       holder.setText(R.id.tv_3,  "" + item.getPlayNum()+"/"+item.getTotalNum());


    }

}
