/*
 * Shows one device as a card with its name, code and an online or offline label, plus an edit
 * control that opens EditDustActivity for the device's id. The device bean and a "one" flag travel
 * through the arguments set by newInstance; onCreate reads the bean into item before onCreateView
 * builds the views, and initView relies on that order.
 */
package com.ng.site.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.bean.DeviceListModel;
import com.ng.site.ui.EditDustActivity;

public class CardFragment extends Fragment  {

    DeviceListModel.DataBean item;

    /**
     * one is true when this is the only card shown; when it is false initView gives the card an
     * extra right margin.
     */
    public static CardFragment newInstance(DeviceListModel.DataBean param1, boolean one) {
        Bundle bundle = new Bundle();
        // Stored as Serializable so the bean comes back with the arguments when the fragment is
        // recreated.
        bundle.putSerializable("item", param1);
        bundle.putBoolean("one", one);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_card, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        boolean aBoolean = getArguments().getBoolean("one");
        if (!aBoolean) {
            LinearLayout lineCs = view.findViewById(R.id.line_cs);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineCs.getLayoutParams();
            // The value is in raw pixels, since LayoutParams margins are not scaled by density.
            layoutParams.rightMargin = 60;
            lineCs.setLayoutParams(layoutParams);
        }

        TextView tvDeviceName = view.findViewById(R.id.tv_device_name);
        TextView tvDeviceId = view.findViewById(R.id.tv_device_id);
        tvDeviceName.setText(String.format("%s", item.getDeviceName()));
        tvDeviceId.setText(String.format("%s", item.getDeviceCode()));
        TextView tvIsline = view.findViewById(R.id.tv_isline);
        if (item.isOnline()) {
            tvIsline.setText("在线");
            tvIsline.setTextColor(Color.parseColor("#ffffce0b"));
        } else {
            tvIsline.setText("离线");
            tvIsline.setTextColor(Color.parseColor("#ff0000"));
        }
        View viewById = view.findViewById(R.id.line_edit);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id means there is no device to edit, so the user gets a toast
                // instead of an edit screen; TextUtils.isEmpty covers both cases.
                if (TextUtils.isEmpty(item.getId())) {
                    ToastUtils.show("暂无设备,请添加");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), EditDustActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (DeviceListModel.DataBean) getArguments().getSerializable("item");
    }
}
