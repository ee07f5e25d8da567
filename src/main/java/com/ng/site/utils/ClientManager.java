/*
 * Lazily builds one Bluetooth client on the application object and returns it to every caller. The
 * lock keeps concurrent first calls from creating two clients.
 */
package com.ng.site.utils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.ng.site.MyApp;

/**
 * 蓝牙客户端，整个应用共用一个
 */
public class ClientManager {

    private static BluetoothClient mClient;

    public static synchronized BluetoothClient getClient() {
        if (mClient == null) {
            mClient = new BluetoothClient(MyApp.getInstance());
        }
        return mClient;
    }
}
