/*
 * Turns an OkHttp reply into one main-thread callback on a DisposeDataListener. onResponse reads
 * the whole body first, then checks in a fixed order: HTTP 401, an unreadable envelope, envelope
 * code 401, envelope code 200 on a 2xx reply, and otherwise a failure message. fail and reLogin
 * post to the shared main-thread Handler, so listeners can touch views.
 */
package com.imooc.lib_network.okhttp.listener;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.imooc.lib_network.okhttp.model.BaseModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the app backend's envelope and calls the listener on the main thread: code "200" is a
 * success, code "401" (or HTTP 401) asks for a new login, any other code is a failure with the
 * envelope's userMsg (or msg).
 */
public class DisposeDataHandle implements Callback {

    public static final String CODE_SUCCESS = "200";
    public static final String CODE_RELOGIN = "401";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final DisposeDataListener listener;

    public DisposeDataHandle(DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail("网络连接失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final String body;
        // try-with-resources closes the body and so frees the connection; a missing body is read
        // as an empty string.
        try (ResponseBody responseBody = response.body()) {
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            fail("网络连接失败");
            return;
        }
        // The HTTP status is checked before parsing, so a 401 reply asks for login whatever its
        // body holds.
        if (response.code() == 401) {
            reLogin();
            return;
        }
        BaseModel model;
        try {
            // An empty body makes Gson return null and malformed JSON throws JsonParseException,
            // so both reach the first branch below; envelope fields that BaseModel lacks, such as
            // data, are ignored.
            model = GSON.fromJson(body, BaseModel.class);
        } catch (JsonParseException e) {
            model = null;
        }
        if (model == null || model.getCode() == null) {
            fail(response.isSuccessful() ? "数据解析失败" : "请求失败(" + response.code() + ")");
        } else if (CODE_RELOGIN.equals(model.getCode())) {
            reLogin();
        } else if (CODE_SUCCESS.equals(model.getCode()) && response.isSuccessful()) {
            final BaseModel success = model;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(body, success);
                }
            });
        } else {
            String userMsg = model.getUserMsg();
            // Example: an envelope with code 500, empty userMsg and msg x reports x; when both are
            // missing, onFailure gets null.
            fail(userMsg != null && !userMsg.isEmpty() ? userMsg : model.getMsg());
        }
    }

    private void fail(final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(msg);
            }
        });
    }

    private void reLogin() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.FailReLogin();
            }
        });
    }
}
