/*
 * Models a device lookup response as a standard envelope of code, two messages and a request id
 * around one nested data object. The envelope fields and the device fields are independent plain
 * properties, and nothing ties running to any code value, so callers must read code before
 * trusting data.
 */
package com.ng.site.bean;

/**
 * Response envelope of the information of a device.
 */
public class TowerDeviceInfoModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Stays null when no device payload was set, so check it before reading the nested fields.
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
     * Device id, code, name and whether it is running.
     */
    public static class DataBean {

        private String id;
        private String deviceCode;
        private String deviceName;
        /**
         * A primitive boolean, so it is false until set, and an absent value cannot be told apart
         * from a stopped device.
         */
        private boolean running;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public boolean isRunning() {
            return running;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }
    }
}
