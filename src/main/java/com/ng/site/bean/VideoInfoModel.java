/*
 * Holds one response describing a single video device. The outer object keeps the status strings
 * and data, and data keeps the device id, description and type, all as strings. The class has only
 * getters and setters, so every value is null until set.
 */
package com.ng.site.bean;

/**
 * Response envelope of the information of a video device.
 */
public class VideoInfoModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * A single object, not a list. It is null when the response has no data.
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
     * Device serial, description and type.
     */
    public static class DataBean {

        /**
         * The type is a string; this class maps it to no fixed set of values.
         */
        private String deviceId;
        private String deviceDesc;
        private String deviceType;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceDesc() {
            return deviceDesc;
        }

        public void setDeviceDesc(String deviceDesc) {
            this.deviceDesc = deviceDesc;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }
    }
}
