/*
 * Models a crane structure response: the usual code, message, user message and request id, with
 * one nested object holding the crane's geometry. All five geometry values are stored as text
 * exactly as given, so the class itself does no unit conversion or validation.
 */
package com.ng.site.bean;

/**
 * Response envelope of the structure of a tower crane.
 */
public class TowerStructModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set; guard it before reading the coordinates or lengths.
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
     * Position, height and arm lengths of the crane.
     */
    public static class DataBean {

        /**
         * Coordinates and lengths are Strings, so any arithmetic needs a parse first, for example
         * with Double.parseDouble, which throws on null or non-numeric text.
         */
        private String x;
        private String y;
        /**
         * The top height is kept exactly as given, and this class attaches no unit to it.
         */
        private String topHeight;
        private String forearm;
        private String balancearm;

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

        public String getTopHeight() {
            return topHeight;
        }

        public void setTopHeight(String topHeight) {
            this.topHeight = topHeight;
        }

        public String getForearm() {
            return forearm;
        }

        public void setForearm(String forearm) {
            this.forearm = forearm;
        }

        public String getBalancearm() {
            return balancearm;
        }

        public void setBalancearm(String balancearm) {
            this.balancearm = balancearm;
        }
    }
}
