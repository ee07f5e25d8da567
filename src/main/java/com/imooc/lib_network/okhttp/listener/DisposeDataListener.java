package com.imooc.lib_network.okhttp.listener;

import com.imooc.lib_network.okhttp.model.BaseModel;

/**
 * Callbacks for app backend requests, called on the main thread.
 */
public interface DisposeDataListener {

    /**
     * @param responseObj the whole response body (the envelope) as a String
     * @param model       the envelope's code, msg, userMsg and requestId
     */
    void onSuccess(Object responseObj, BaseModel model);

    void onFailure(String msg);

    /**
     * The token is missing or no longer valid.
     */
    void FailReLogin();
}
