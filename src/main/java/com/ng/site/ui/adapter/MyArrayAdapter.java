/*
 * Builds device list rows with a ListView-style adapter. It reuses the recycled row view and its
 * cached holder. Each row fills the device name and device code for the item at that position,
 * which comes from MyBaseAdapter.
 */
package com.ng.site.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ng.site.R;
import com.ng.site.bean.DeviceListModel;

/**
 * @Description 设备列表适配器
 */
public class MyArrayAdapter extends MyBaseAdapter {

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A new row is inflated and its views are looked up only once. The holder is stored as the
        // view's tag so later reuse can skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card,
                    viewGroup, false);
            holder = new ViewHolder();
            holder.tv_device_name = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.tv_device_id = (TextView) convertView.findViewById(R.id.tv_device_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is cast to a device entry, so the adapter's data must hold only
        // DeviceListModel.DataBean objects.
        final DeviceListModel.DataBean item = (DeviceListModel.DataBean) getItem(i);
        if (item != null) {
            holder.tv_device_name.setText(String.format("%s", item.getDeviceName()));
            holder.tv_device_id.setText(String.format("%s", item.getDeviceCode()));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_device_name;
        TextView tv_device_id;
    }
}
