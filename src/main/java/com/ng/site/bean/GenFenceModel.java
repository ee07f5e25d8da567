/*
 * Wraps the status code, messages and request id around a list of GenFenceInfo region objects from
 * the greenbean package, held and returned by reference.
 */
package com.ng.site.bean;

import com.ng.site.greenbean.GenFenceInfo;

import java.util.List;

/**
 * Response envelope whose data lists the clock-in regions (geofences) of a team.
 */
public class GenFenceModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null, not empty, until set. Changes made through the returned list change this object's
     * data.
     */
    private List<GenFenceInfo> data;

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

    public List<GenFenceInfo> getData() {
        return data;
    }

    public void setData(List<GenFenceInfo> data) {
        this.data = data;
    }
}
