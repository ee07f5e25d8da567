/*
 * Plain holder of a response: a status code, two messages, a request id and a list of series, each
 * series a list of points with one numeric y value. Nothing is computed. Each getter returns its
 * field as last set, so an unset object field reads as null and an unset y reads as 0.0.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data holds the history of a dust monitor as chart series.
 */
public class HisDataModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, and no empty default replaces it. Callers reading data.get(i).getData() must
     * check both list levels.
     */
    private List<DataBeanX> data;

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

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * The points of one series.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * The value of one point.
         */
        public static class DataBean {

            /**
             * A primitive double, so a point whose y was never set reads 0.0, the same as a real
             * zero reading.
             */
            private double y;

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }
}
