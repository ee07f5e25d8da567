/*
 * Binds a user's bank cards into list rows: for each card, convert loads the bank logo with Glide,
 * paints the row with the bank's colour, shows the bank name and card number, and reveals a marker
 * when the card is bound.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.UserBankModel;

import java.util.List;

public class SelectBankCardAdapter extends BaseQuickAdapter<UserBankModel.DataBean,BaseViewHolder> {

    Context context;

    public SelectBankCardAdapter(int layoutResId, @Nullable List<UserBankModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankModel.DataBean item) {
        // Rows are recycled, so when there is no logo URL the pending Glide load is cancelled and
        // the image cleared. This keeps an earlier card's logo off this row.
        if (!TextUtils.isEmpty(item.getBank().getLogPic())){
            Glide.with(context).load(item.getBank().getLogPic()).into((ImageView) helper.getView(R.id.iv_logo));
        }else{
            ImageView iv_logo = helper.getView(R.id.iv_logo);
            Glide.with(context).clear(iv_logo);
            iv_logo.setImageDrawable(null);
        }
        // Color.parseColor reads strings such as #RRGGBB; an empty value falls back to the primary
        // colour resource.
        if (!TextUtils.isEmpty(item.getBank().getBackColor())){
            helper.getView(R.id.line_back).setBackgroundColor(Color.parseColor(item.getBank().getBackColor()));
        }else{
            helper.getView(R.id.line_back).setBackgroundResource(R.color.colorPrimary);
        }
        helper.setText(R.id.tv_1,""+item.getBank().getBankName());
        helper.setText(R.id.tv_2,""+item.getBankCard());
        ImageView iv_isgkz = helper.getView(R.id.iv_isgkz);
        if (item.isBind()){
            iv_isgkz.setVisibility(View.VISIBLE);
        }else{
            iv_isgkz.setVisibility(View.INVISIBLE);
        }

    }
}
