/*
 * Puts each string of the list into tv_name, one per row, with String.format showing a null entry
 * as null. setEditListener keeps an EditListener in beanListener, and convert does not call it.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public SearchUserAdapter(int layoutResId, List<String> data, Context context) {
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
     * A callback with no arguments, so it passes no row or item.
     */
    public interface EditListener {
        void editClick();
    }
}
