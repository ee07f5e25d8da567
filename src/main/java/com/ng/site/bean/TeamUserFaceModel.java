/*
 * Plain data holder for a reply whose data is a list of TeamInfo, a type imported from the
 * greenbean package, instead of a nested DataBean, so the rows need no conversion to that type.
 * The status strings sit beside it, and all members are getters and setters with no checks.
 */
package com.ng.site.bean;

import com.ng.site.greenbean.TeamInfo;

import java.util.List;

/**
 * Response envelope of the people of the teams with their faces; the rows are stored as they are.
 */
public class TeamUserFaceModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; getData returns this same list.
     */
    private List<TeamInfo> data;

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

    public List<TeamInfo> getData() {
        return data;
    }

    public void setData(List<TeamInfo> data) {
        this.data = data;
    }
}
