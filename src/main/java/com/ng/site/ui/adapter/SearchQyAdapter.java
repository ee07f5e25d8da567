/*
 * Shows a list of strings, one per row in tv_name; String.format shows a null entry as the text
 * null. An EditListener can be stored through setEditListener, but convert does not call it.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;

import java.util.List;

public class SearchQyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public SearchQyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, String.format("%s", item));

    }

    public void setEditListener(EditListener beanListener) {
        this.beanListener = beanListener;
    }

    private EditListener beanListener = null;

    /**
     * A callback with no arguments, held in beanListener.
     */
    public interface EditListener {
        void editClick();
    }
}
