package com.ng.site.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载。The callbacks run on OkHttp's worker threads, not on the UI thread; the end of each download
 * (success or failure) is reported one at a time, so listeners that tally parallel downloads count each once.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Saves url as fileName in the folder saveDir under the app's external files folder (its
     * internal files folder when there is no external storage). A bad url, an HTTP error or a
     * write error ends in onDownloadFailed.
     */
    public void download(Context context, String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed();
            return;
        }
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, saveDir);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                synchronized (DownloadUtil.this) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                boolean saved = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null && (dir.mkdirs() || dir.isDirectory())) {
                        long total = body.contentLength();
                        long sum = 0;
                        byte[] buf = new byte[8192];
                        int len;
                        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                if (total > 0) {
                                    listener.onDownloading((int) (sum * 100 / total));
                                }
                            }
                            fos.flush();
                        }
                        saved = true;
                    }
                } catch (IOException e) {
                    file.delete();
                }
                synchronized (DownloadUtil.this) {
                    if (saved) {
                        listener.onDownloadSuccess(file);
                    } else {
                        listener.onDownloadFailed();
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度，0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
