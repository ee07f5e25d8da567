/*
 * Plain holder of a response whose data is one bean with a start time, an end time and an on flag.
 * The getters return what was set without checks. The caller decides how to read the times and
 * must null-check data before calling isEnable.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data tells whether the project's clock-in region service is on, and its period.
 */
public class IsKaitongWeiModel {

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
     * Start and end of the service and whether it is on.
     */
    public static class DataBean {

        /**
         * Start and end are kept as strings. Nothing here parses them or checks that the end comes
         * after the start.
         */
        private String effectiveTime;
        /**
         * Primitive, so when never set it reads false, the same as an explicit off.
         */
        private boolean enable;
        private String expirationTime;

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }
    }
}
