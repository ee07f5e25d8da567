/*
 * Holds one reply to a company-name search: four status strings (code, msg, userMsg, requestId)
 * and data, the matching names in the order they were stored. No member checks or converts a
 * value, and each field stays null until its setter is called.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the company names matching a search.
 */
public class QySearchBean {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    private List<String> data;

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

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this object.
     */
    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
