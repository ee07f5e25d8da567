package com.ng.site.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list set with setData; subclasses only build the rows in getView and cast
 * getItem to their item type. Without data the adapter is empty.
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    private List<?> data;

    public void setData(List<?> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
