/*
 * Delivers a reply as raw text to a DisposeDataMyListener on the main thread, for replies that
 * have no app envelope. The body is read completely and the response closed before the status is
 * checked, so onSuccess gets a plain String. Status 401 goes to FailReLogin, while IOExceptions
 * and other non-2xx codes go to onFailure.
 */
package com.imooc.lib_network.okhttp.listener;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands the whole body of any HTTP 2xx reply to the listener, on the main thread; the reply is not
 * read as the app envelope. HTTP 401 asks for a new login.
 */
public class DisposeDataMyHandle implements Callback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DisposeDataMyListener listener;

    public DisposeDataMyHandle(DisposeDataMyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail("网络连接失败");
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        final String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            fail("网络连接失败");
            return;
        }
        // Tested before isSuccessful so that 401 gets its own callback instead of the generic
        // failure.
        if (response.code() == 401) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.FailReLogin();
                }
            });
        } else if (response.isSuccessful()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(body);
                }
            });
        } else {
            // Example: a 404 reply reports the message with (404) appended, and its body is
            // discarded.
            fail("请求失败(" + response.code() + ")");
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
}
