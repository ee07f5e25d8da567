/*
 * Wraps the usual status fields around one DataBean that holds two float thresholds, each behind a
 * plain getter/setter pair.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data holds the dust alarm threshold and its default.
 */
public class FzCxModel {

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
     * Default threshold and the threshold set.
     */
    public static class DataBean {

        /**
         * Both are primitive floats that read 0.0 until set, so an unset threshold cannot be told
         * from a real 0.0. A float keeps only about seven significant digits, so a value such as
         * 75.123456 may come back slightly different.
         */
        private float defaultThreshold;
        private float threshold;

        public float getDefaultThreshold() {
            return defaultThreshold;
        }

        public void setDefaultThreshold(float defaultThreshold) {
            this.defaultThreshold = defaultThreshold;
        }

        public float getThreshold() {
            return threshold;
        }

        public void setThreshold(float threshold) {
            this.threshold = threshold;
        }
    }
}
