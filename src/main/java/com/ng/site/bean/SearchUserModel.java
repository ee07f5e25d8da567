/*
 * Holds the reply to a user search: the envelope's status strings and a DataBean whose only field
 * is id. Reading the id takes getData() and then getId(), and data is null until set, so a missing
 * result shows up as a null data rather than an empty id.
 */
package com.ng.site.bean;

/**
 * Response envelope of the search for a user; data holds the user id.
 */
public class SearchUserModel {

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
     * The user found.
     */
    public static class DataBean {

        /**
         * id is the single value a result carries; it is returned exactly as stored.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
