/*
 * Holds the site device-list reply. The status strings wrap a list of DataBean items, and each
 * item carries a deviceCode, a deviceName, an id and an online flag. Only DataBean implements
 * Serializable, so a single item can be put into a Bundle, but the outer reply object cannot.
 */
package com.ng.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose data lists the devices of a site.
 */
public class DeviceListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Stored and returned by reference, and null until setData is called.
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
     * One device: code, name, id and online flag; passed in a Bundle as Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * No serialVersionUID is declared, so the serialization id is computed from the class
         * structure. Adding, removing or renaming a field changes that id.
         */
        private String deviceCode;
        private String deviceName;
        private String id;
        /**
         * online is a primitive boolean, so a device whose flag was never set reads as offline
         * (false).
         */
        private boolean online;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }
}
