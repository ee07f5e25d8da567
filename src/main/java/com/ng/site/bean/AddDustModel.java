/*
 * Holds one monitoring-device save request: the device fields sit on the outer bean, and the
 * nested PositionBean carries its marker. Both are plain holders, filled through setters with no
 * checks, and the outer bean keeps a reference to the position bean it is given.
 */
package com.ng.site.bean;

/**
 * Request body for saving a monitoring device (tower crane, elevator or dust monitor) and its marker on the
 * site's CAD picture.
 */
public class AddDustModel {

    private String areaCode;
    private String deviceCode;
    private String deviceName;
    /**
     * A String here, while AddDiverModel keeps deviceType as an int; values are not converted
     * between the two.
     */
    private String deviceType;
    private String faceDeviceCode;
    private String id;
    private String platform;
    /**
     * Stays null until setPosition is called, so a request built without it carries no marker.
     */
    private PositionBean position;
    /**
     * siteId and siteName are kept separately; nothing here keeps the two consistent.
     */
    private String siteId;
    private String siteName;
    private String supplierUserId;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFaceDeviceCode() {
        return faceDeviceCode;
    }

    public void setFaceDeviceCode(String faceDeviceCode) {
        this.faceDeviceCode = faceDeviceCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns the stored bean itself, so setting sx or sy on it changes this request.
     */
    public PositionBean getPosition() {
        return position;
    }

    /**
     * Keeps the reference it is given, so one PositionBean set on two requests is shared by both.
     */
    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSupplierUserId() {
        return supplierUserId;
    }

    public void setSupplierUserId(String supplierUserId) {
        this.supplierUserId = supplierUserId;
    }

    /**
     * Where the device sits on the CAD picture (sx, sy) and which camera watches it.
     */
    public static class PositionBean {

        /**
         * The description, camera code and picture path default to null, while the coordinates
         * default to numbers.
         */
        private String deviceDesc;
        private String monitorDeviceCode;
        private String picPath;
        /**
         * Unset floats default to 0, so a marker saved without setSx and setSy lands at sx = 0, sy
         * = 0 instead of being empty.
         */
        private float sx;
        private float sy;

        public String getDeviceDesc() {
            return deviceDesc;
        }

        public void setDeviceDesc(String deviceDesc) {
            this.deviceDesc = deviceDesc;
        }

        public String getMonitorDeviceCode() {
            return monitorDeviceCode;
        }

        public void setMonitorDeviceCode(String monitorDeviceCode) {
            this.monitorDeviceCode = monitorDeviceCode;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public float getSx() {
            return sx;
        }

        public void setSx(float sx) {
            this.sx = sx;
        }

        public float getSy() {
            return sy;
        }

        public void setSy(float sy) {
            this.sy = sy;
        }
    }
}
