/*
 * Models an add-user response whose payload has no fixed shape, wrapped in the usual code,
 * message, user message and request id fields.
 */
package com.ng.site.bean;

/**
 * Response envelope of adding a user; data is kept as parsed.
 */
public class UserLuRuModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Typed as Object, so callers must test its runtime type with instanceof before casting, or a
     * ClassCastException follows.
     */
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
