/*
 * Binds user-role entries into rows with name, role description and phone, and forwards edit,
 * delete and zr taps to one editListener. A role value of 1 shows the zr container in place of
 * delete; any other value shows delete in place of zr. Taps are dropped until setEditListener
 * supplies a listener.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.ng.site.bean.AuthorityModel;

import java.util.List;

public class AuthorityAdapter extends BaseQuickAdapter<AuthorityModel.DataBean, BaseViewHolder> {
    Context mcontext;
    private editListener beanListener = null;

    public AuthorityAdapter(int layoutResId, List<AuthorityModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorityModel.DataBean item) {
        // Appending "" makes a null name show as the text "null" instead of failing.
        helper.setText(R.id.tv_name, item.getUserName() + "");
        LinearLayout zr = helper.getView(R.id.tv_zr);
        LinearLayout line_del = helper.getView(R.id.line_del);
        // getRoleType must not be null here or in the visibility check below, since both call
        // methods on it.
        helper.setText(R.id.tv_rol_type, item.getRoleType().getDesc() + "");
        helper.setText(R.id.tv_phone, String.format("%s", item.getUserPhone()));


        // Both views are set in each branch so a recycled holder never shows both controls or
        // neither.
        if (item.getRoleType().getValue() == 1) {
            line_del.setVisibility(View.GONE);
            zr.setVisibility(View.VISIBLE);
        } else {
            line_del.setVisibility(View.VISIBLE);
            zr.setVisibility(View.GONE);
        }

        helper.getView(R.id.line_edit).setOnClickListener(v -> {
            if (beanListener != null) {
                beanListener.editClick(item);
            }
        });
        // line_del is the same view fetched above, so its visibility and this listener act on one
        // control.
        helper.getView(R.id.line_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanListener != null) {
                    beanListener.delClick(item);
                }
            }
        });

        zr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanListener != null) {
                    beanListener.zrClick(item);
                }
            }
        });
    }

    public interface editListener {
        void editClick(AuthorityModel.DataBean item);

        void delClick(AuthorityModel.DataBean item);

        void zrClick(AuthorityModel.DataBean item);
    }

    public void setEditListener(editListener onItemListener) {
        this.beanListener = onItemListener;
    }

}
