/*
 * Lists Bluetooth search results, one row per device found, showing the device's name and address.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.inuker.bluetooth.library.search.SearchResult;
import com.ng.site.R;

import java.util.List;

public class DeviceBluListAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {


    Context mcontext;


    public DeviceBluListAdapter(int layoutResId, @Nullable List<SearchResult> data, Context con) {
        super(layoutResId, data);
        mcontext =con;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {

        // Formatting with %s turns a null name or address into the text null rather than passing
        // null to setText.
        helper.setText(R.id.tv_1, String.format("%s", item.getName()));

        helper.setText(R.id.tv_2, String.format("%s", item.getAddress()));

    }
}
