package com.imooc.lib_network.okhttp.model;

/**
 * The response envelope of the app backend: {code, msg, userMsg, requestId, data}. The payload is
 * left in the raw body handed to onSuccess; callers parse it into their own beans.
 */
public class BaseModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public String getRequestId() {
        return requestId;
    }
}
