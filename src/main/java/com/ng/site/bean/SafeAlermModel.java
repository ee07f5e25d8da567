/*
 * Holds today's alarm counts as a flat list of DataBean rows, each pairing two string keys with a
 * count. Grouping and summing are not done here; rows that share a field are simply separate
 * entries in the list. Fields are null until set.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of today's alarm counts grouped by field and type.
 */
public class SafeAlermModel {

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
        this.data = data;
    }

    /**
     * One count: x is the field, y the type and z the count.
     */
    public static class DataBean {

        /**
         * x and y are plain strings, and equal values in different rows are not merged, so readers
         * must group the rows themselves.
         */
        private String x;
        private String y;
        /**
         * z is a boxed Float, so a missing count stays null rather than 0; SafeConvertModel's
         * constructor accepts such a null and stores 0 instead.
         */
        private Float z;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public Float getZ() {
            return z;
        }

        public void setZ(Float z) {
            this.z = z;
        }
    }
}
