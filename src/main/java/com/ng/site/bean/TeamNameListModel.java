/*
 * Plain data holder for a team name lookup reply: data is a list of DataBean rows, each a team id
 * with its name, and the outer object carries the status strings. Only getters and setters, with
 * no checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the names of the given teams.
 */
public class TeamNameListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; getData returns this same list rather than a copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One team: id and name.
     */
    public static class DataBean {

        /**
         * The id and the name are independent strings; nothing here ties a name to its id or
         * rejects duplicate rows.
         */
        private String id;
        private String teamName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
