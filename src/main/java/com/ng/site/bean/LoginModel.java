/*
 * Plain holder of the password login response: status code, two messages, request id and a bean
 * with one flag. Nothing here supplies a default bean, so callers must check data for null before
 * reading the flag.
 */
package com.ng.site.bean;

/**
 * Response envelope of the password login; data tells whether the user has a face registered.
 */
public class LoginModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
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
     * Login result.
     */
    public static class DataBean {

        /**
         * Primitive, so if never set it reads false, the same as a user with no face registered.
         */
        private boolean faceRegistered;

        public boolean isFaceRegistered() {
            return faceRegistered;
        }

        public void setFaceRegistered(boolean faceRegistered) {
            this.faceRegistered = faceRegistered;
        }
    }
}
