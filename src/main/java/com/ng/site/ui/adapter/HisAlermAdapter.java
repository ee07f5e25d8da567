/*
 * Lists alarm history records with a colored type label, the reading value and the time the record
 * was generated.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.HisAlermModel;

import java.util.List;

public class HisAlermAdapter extends BaseQuickAdapter<HisAlermModel.DataBean.RecordsBean, BaseViewHolder> {


    Context mContext;


    public HisAlermAdapter(int layoutResId, @Nullable List<HisAlermModel.DataBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mContext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, HisAlermModel.DataBean.RecordsBean item) {

        TextView tv_type = helper.getView(R.id.tv_type);
        String ff = "";
            // Type 1 gets one color and the suffix 报警. Every other value gets the second color and
            // 预警, so the color is set on every bind. Example: a field description X with type 1
            // shows X报警.
            if (item.getAlarmType()==1){
                tv_type.setTextColor(Color.parseColor("#FF5E30"));
                ff="报警";
            } else {
                tv_type.setTextColor(Color.parseColor("#FBB016"));
                ff="预警";
            }

        tv_type.setText(String.format("%s",item.getFieldDesc()+ff));
        TextView tv_value = helper.getView(R.id.tv_value);
        // isEmpty covers both null and an empty string. Both are shown as a dash.
        if (TextUtils.isEmpty(item.getValue())){
            tv_value.setText("-");
        }else {
            tv_value.setText(item.getValue());

        }

        helper.setText(R.id.tv_time,""+item.getGenerateTime());
    }

}
