/*
 * Lists contractor companies with their name and type description, and lets the host react to a
 * tap on a row's edit area. The host registers a SuoSuQyListener through setSuoSuQyListener. On
 * each bind, convert attaches a fresh click handler that passes that row's contractor to whichever
 * listener is set at tap time.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.SouSuQyModel;

import java.util.List;

public class SuoSuQyAdapter extends BaseQuickAdapter<SouSuQyModel.DataBean.ContractorsBean,BaseViewHolder> {

    private SuoSuQyListener beanListener = null;
    Context mContext;
    public SuoSuQyAdapter(int layoutResId, @Nullable List<SouSuQyModel.DataBean.ContractorsBean> data,Context mContext) {
        super(layoutResId, data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SouSuQyModel.DataBean.ContractorsBean item) {
        helper.setText(R.id.tv_1,String.format("%s",item.getCorpName()));
        helper.setText(R.id.tv_2,String.format("%s",item.getCorpType().getDesc()));
        helper.getView(R.id.line_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any listener is registered, or after it is set to null, are
                // ignored.
                if (beanListener!=null){
                    beanListener.edit(item);
                }
            }
        });
    }
    public void setSuoSuQyListener(SuoSuQyListener beanListener){
        this.beanListener = beanListener;
    }
    public interface  SuoSuQyListener{
        void edit(SouSuQyModel.DataBean.ContractorsBean bean);
    }

}
