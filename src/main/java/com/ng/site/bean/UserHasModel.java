/*
 * Models a yes-or-no response: the common envelope fields plus a single boolean payload, read
 * through isData().
 */
package com.ng.site.bean;

/**
 * Response envelope telling whether the user has audits waiting (data true).
 */
public class UserHasModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * A primitive boolean, so it is false until set, and a response without the value reads the
     * same as one saying nothing is waiting.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
