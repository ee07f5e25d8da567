/*
 * Plain data holder for a members reply: data is a list of DataBean rows, each a team member with
 * an id, a name, a head image and a selection flag, and the outer object carries the status
 * strings. Only getters and setters, with no checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of all members of some teams.
 */
public class TeamUserAllModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData. getData returns the stored list, so toggling selection on its rows
     * changes the rows of this reply.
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
     * One team member; userSelect is kept by the transfer screen.
     */
    public static class DataBean {

        /**
         * Kept as a string; nothing here checks that it is present.
         */
        private String teamUserId;
        private String userName;
        private String headImage;
        /**
         * False on each new row and changed only through setUserSelect.
         */
        private boolean userSelect;

        public String getTeamUserId() {
            return teamUserId;
        }

        public void setTeamUserId(String teamUserId) {
            this.teamUserId = teamUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public boolean isUserSelect() {
            return userSelect;
        }

        public void setUserSelect(boolean userSelect) {
            this.userSelect = userSelect;
        }
    }
}
