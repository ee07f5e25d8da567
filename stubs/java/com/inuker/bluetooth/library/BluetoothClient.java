// Stand-in for the inuker BluetoothKit library (not served by a registry): a Bluetooth scan over Android's
// BluetoothAdapter that reports the adapter's paired devices, since the stand-in has no radio to scan with.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

public class BluetoothClient {

    private SearchResponse current;

    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void search(SearchRequest request, SearchResponse response) {
        current = response;
        response.onSearchStarted();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                response.onDeviceFounded(new SearchResult(device));
            }
        }
        if (current == response) {
            current = null;
            response.onSearchStopped();
        }
    }

    public void stopSearch() {
        if (current != null) {
            SearchResponse response = current;
            current = null;
            response.onSearchCanceled();
        }
    }
}
