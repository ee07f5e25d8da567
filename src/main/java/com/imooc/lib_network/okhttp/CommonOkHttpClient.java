/*
 * Runs every request on one OkHttp client with 30-second connect, read and write timeouts. Each
 * method passes a ready-built Request to enqueue, so it returns at once and the handle, as the
 * OkHttp Callback, reads the reply on a background thread. The two handle types differ only in how
 * they read that reply.
 */
package com.imooc.lib_network.okhttp;

import com.imooc.lib_network.okhttp.listener.DisposeDataHandle;
import com.imooc.lib_network.okhttp.listener.DisposeDataMyHandle;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends requests asynchronously on one shared OkHttpClient; the handle delivers the result on the
 * main thread.
 */
public class CommonOkHttpClient {

    private static final int TIME_OUT = 30;

    /**
     * Built once at class load and reused, so every call shares its connection pool and
     * dispatcher. The read and write timeouts limit each wait on the socket, not the total time of
     * a call.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build();

    public static void get(Request request, DisposeDataHandle handle) {
        client.newCall(request).enqueue(handle);
    }

    public static void post(Request request, DisposeDataHandle handle) {
        client.newCall(request).enqueue(handle);
    }

    public static void postJson(Request request, DisposeDataHandle handle) {
        client.newCall(request).enqueue(handle);
    }

    public static void postFile(Request request, DisposeDataHandle handle) {
        client.newCall(request).enqueue(handle);
    }

    public static void postMy(Request request, DisposeDataMyHandle handle) {
        client.newCall(request).enqueue(handle);
    }

    public static void getMy(Request request, DisposeDataMyHandle handle) {
        client.newCall(request).enqueue(handle);
    }

    public static void postMyJson(Request request, DisposeDataMyHandle handle) {
        client.newCall(request).enqueue(handle);
    }
}
