// Stand-in for the AMap 3D map SDK (not served by a registry): offline city maps; the stand-in map draws no tiles, so a city's data is complete at once.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapException;

public final class OfflineMapManager {
    private static final int STATUS_SUCCESS = 4;

    private final OfflineMapDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    public void downloadByCityCode(final String cityCode) throws AMapException {
        if (TextUtils.isEmpty(cityCode)) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownload(STATUS_SUCCESS, 100, cityCode);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downloadName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }
}
