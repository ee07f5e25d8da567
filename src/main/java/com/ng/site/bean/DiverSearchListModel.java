/*
 * Holds the reply to a project-user search. The status strings wrap a list of DataBean items, and
 * each item carries the user id, a departure flag, a head image, an id card, a phone and a name.
 * Fields start as null or false and change only through the setters.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data lists the project users found by a search.
 */
public class DiverSearchListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Stored and returned by reference. It is null until set, which a caller must tell apart from
     * an empty list of results.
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
     * One user: user id, departure flag, head image, id card, phone and name.
     */
    public static class DataBean {

        /**
         * The key is named userId here, while the driver list item names it id, so the two
         * DataBean types cannot stand in for each other.
         */
        private String userId;
        /**
         * departure is a primitive boolean that reads false when never set.
         */
        private boolean departure;
        private String headImage;
        /**
         * idCard and phone are stored exactly as given, with no format or length check.
         */
        private String idCard;
        private String phone;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isDeparture() {
            return departure;
        }

        public void setDeparture(boolean departure) {
            this.departure = departure;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
