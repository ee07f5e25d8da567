/*
 * Carries a status code, messages, a request id and a list of code and text pairs. Each pair
 * returns its text from toString.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data lists the project categories.
 */
public class CategoryModel {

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Stores the given list itself, not a copy.
        this.data = data;
    }

    /**
     * One project category: code and text.
     */
    public static class DataBean {

        private String code;
        private String desc;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns desc unchanged, so a category with no desc yields null here, and the code never
         * appears in this text.
         */
        @Override
        public String toString() {
            // The picker wheel shows this text.
            return desc;
        }
    }
}
