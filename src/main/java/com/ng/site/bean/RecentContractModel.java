/*
 * Holds the recent-contacts reply as four status strings and a list of DataBean rows, one row per
 * contact. Each row keeps five strings, userId among them, and stores and returns them unchanged.
 * Nothing is validated, and any field left unset reads as null.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the recent contacts.
 */
public class RecentContractModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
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

    /**
     * Returns the stored list itself, not a copy, and returns null until setData is called, so
     * code that loops over it needs a null check first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recent contact: name, phone, avatar and call time.
     */
    public static class DataBean {

        private String userName;
        private String phone;
        private String headImage;
        /**
         * callTime is kept as text; nothing here parses it into a date or time, so any sorting or
         * reformatting of calls is left to the caller.
         */
        private String callTime;
        /**
         * userId is the only identifier in a row; phone and userName are display values and are
         * not checked against it.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }
    }
}
