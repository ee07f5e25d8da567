package com.ng.site.bean;

/**
 * One picker item: a type value and the text shown (deviceName).
 */
public class DeviceTypeModel {

    private String deviceName;
    private String deviceType;

    public DeviceTypeModel(String deviceType, String deviceName) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        // The picker wheel shows this text.
        return deviceName;
    }
}
