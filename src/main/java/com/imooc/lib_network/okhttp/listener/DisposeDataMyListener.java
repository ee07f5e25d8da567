package com.imooc.lib_network.okhttp.listener;

/**
 * Callbacks for requests whose reply has no app envelope, called on the main thread.
 */
public interface DisposeDataMyListener {

    /**
     * @param responseObj the whole response body as a String
     */
    void onSuccess(Object responseObj);

    void onFailure(String msg);

    void FailReLogin();
}
