/*
 * Holds a status code, messages, a request id and one string payload behind plain getters and
 * setters.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data is the path of the site's CAD picture.
 */
public class CADModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Kept as a plain string; nothing here checks that it is a valid path or that it is non-empty.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
