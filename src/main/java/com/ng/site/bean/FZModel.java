/*
 * Wraps the status code, messages and request id around a list of DataBean points, each pairing a
 * String label with an int count. The list is held and returned by reference, without copying.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data holds today's alarm counts of the dust monitors as chart points.
 */
public class FZModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null, not empty, until set. Entries keep the order in which they were added to the list.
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
     * One chart point: label x and count z.
     */
    public static class DataBean {

        private String x;
        /**
         * An int count is 0 until set, so a missing count and a zero count look the same.
         */
        private int z;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public int getZ() {
            return z;
        }

        public void setZ(int z) {
            this.z = z;
        }
    }
}
