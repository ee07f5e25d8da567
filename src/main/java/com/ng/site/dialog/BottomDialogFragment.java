/*
 * The flow goes like this. onCreateView builds the list, the adapter and the status text, and
 * onViewCreated starts the first search. Tapping the status text restarts the search at any time.
 * The search callbacks fill the adapter and update the status text, and onDestroyView stops the
 * search. A listener is attached through setIListener. Without one, taps on devices do nothing.
 */
package com.ng.site.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.ng.site.R;
import com.ng.site.ui.adapter.DeviceBluListAdapter;
import com.ng.site.utils.ClientManager;

import java.util.ArrayList;

/**
 * Bottom sheet that searches for Bluetooth devices (classic, then BLE) and lists each device once.
 * Tapping a device hands it to the listener; the caller dismisses the sheet. The search stops when
 * the sheet goes away.
 */
public class BottomDialogFragment extends BottomSheetDialogFragment {

    public interface IListener {
        void onDeviceSelected(SearchResult result);
    }

    /**
     * May be null; every use checks it first.
     */
    private IListener listener;
    /**
     * The adapter's data is both what is shown and the list checked for duplicates.
     */
    private DeviceBluListAdapter adapter;
    private TextView tvState;

    public void setIListener(IListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_dialog, container, false);
        tvState = view.findViewById(R.id.tv_search_state);
        RecyclerView recyclerView = view.findViewById(R.id.rv_devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty, and each search clears it again.
        adapter = new DeviceBluListAdapter(R.layout.item_device_blu, new ArrayList<>(), getContext());
        adapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                // Hands over the device shown at that row, taken straight from the adapter.
                listener.onDeviceSelected(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // A tap can come while a search is running. search() first stops the running search, so
        // two searches are not started at once.
        tvState.setOnClickListener(v -> search());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first search runs only here, after onCreateView has set adapter and tvState, which
        // the callbacks use.
        search();
    }

    private void search() {
        // Any earlier search is stopped and the list cleared before the new request starts, so
        // rows from the old search are not mixed into the new one.
        ClientManager.getClient().stopSearch();
        adapter.setList(new ArrayList<>());
        // The classic scan runs for 5000 ms and the BLE scan for 3000 ms, about 8 seconds in all.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(3000)
                .build();
        ClientManager.getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                tvState.setText("正在搜索设备...");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // A linear scan by address: a device reported again, or found by both scans, is
                // dropped. Each check costs time in proportion to the rows already listed.
                for (SearchResult item : adapter.getData()) {
                    if (item.getAddress().equals(device.getAddress())) {
                        return;
                    }
                }
                adapter.addData(device);
            }

            @Override
            public void onSearchStopped() {
                // The final text depends on whether any device was added: an empty list shows the
                // not-found message, otherwise the done message. Both ask for a tap to search
                // again.
                tvState.setText(adapter.getData().isEmpty() ? "未找到设备，点击重新搜索" : "搜索完成，点击重新搜索");
            }

            @Override
            public void onSearchCanceled() {
                tvState.setText("搜索已取消，点击重新搜索");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The search is stopped before the view goes away, so no further callback writes to
        // tvState or the adapter of a destroyed view.
        ClientManager.getClient().stopSearch();
        super.onDestroyView();
    }
}
