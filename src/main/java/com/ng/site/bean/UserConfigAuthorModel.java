/*
 * Models a response carrying two separate authority lists inside one data object, wrapped in the
 * common code, message, user message and request id fields.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the authority types.
 */
public class UserConfigAuthorModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set; callers reach both lists through getData() first.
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
     * The quality and the safety authorities a mini-program user can be given.
     */
    public static class DataBean {

        /**
         * The two lists are independent: either can be null or empty without affecting the other.
         * Their element types differ, so entries cannot be mixed between them.
         */
        private List<MassAuthBean> mass;
        /**
         * The setter stores the given list itself, not a copy.
         */
        private List<SafeAuthBean> safe;

        public List<MassAuthBean> getMass() {
            return mass;
        }

        public void setMass(List<MassAuthBean> mass) {
            this.mass = mass;
        }

        public List<SafeAuthBean> getSafe() {
            return safe;
        }

        public void setSafe(List<SafeAuthBean> safe) {
            this.safe = safe;
        }
    }
}
