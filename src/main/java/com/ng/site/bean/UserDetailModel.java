/*
 * Models a user details response: the usual code, message, user message and request id fields
 * around one nested object of profile text fields, all plain properties with no validation.
 */
package com.ng.site.bean;

/**
 * Response envelope of the details of a user.
 */
public class UserDetailModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, so check it before reading the profile fields.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Name, phone, sex and avatar.
     */
    public static class DataBean {

        /**
         * The name and the phone are Strings and stay null when not set.
         */
        private String userName;
        private String phone;
        /**
         * Sex is free text, not a boolean or an enum, so any value given is kept unchanged.
         */
        private String sex;
        /**
         * The avatar is stored as the text given, and this class does not load or check it.
         */
        private String headImage;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
