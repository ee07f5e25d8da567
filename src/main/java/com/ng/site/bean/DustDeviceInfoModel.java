/*
 * Holds the reply for one monitoring device. The status strings wrap a DataBean with the device
 * code and name, siteId, the supplier's id and name, and a nested PositionBean. The PositionBean
 * gives the marker's sx and sy on a picture named by picPath, plus the code of the camera that
 * watches it. Fields start as null or 0 and change only through the setters.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data is one monitoring device with its supplier and CAD marker.
 */
public class DustDeviceInfoModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData runs, so callers must check it before reading any device field.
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
     * Device code and name, site, supplier and marker position.
     */
    public static class DataBean {

        private String deviceCode;
        private String deviceName;
        /**
         * position is null when unset, so reading sx or sy through getPosition() needs a null
         * check first.
         */
        private PositionBean position;
        private String siteId;
        /**
         * supplierUserId and supplierUserName are separate strings. Changing one through its
         * setter does not update the other.
         */
        private String supplierUserId;
        private String supplierUserName;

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

        public PositionBean getPosition() {
            return position;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSupplierUserId() {
            return supplierUserId;
        }

        public void setSupplierUserId(String supplierUserId) {
            this.supplierUserId = supplierUserId;
        }

        public String getSupplierUserName() {
            return supplierUserName;
        }

        public void setSupplierUserName(String supplierUserName) {
            this.supplierUserName = supplierUserName;
        }

        /**
         * Where the device sits on the CAD picture (sx, sy) and which camera watches it.
         */
        public static class PositionBean {

            /**
             * deviceDesc is free text, stored as given.
             */
            private String deviceDesc;
            /**
             * monitorDeviceCode is null when unset, in which case the marker has no linked camera
             * to look up.
             */
            private String monitorDeviceCode;
            /**
             * picPath is kept as plain text. Nothing here checks that it names a reachable
             * picture.
             */
            private String picPath;
            /**
             * sx and sy are primitive floats, so an unset position reads as the point (0, 0). That
             * cannot be told apart from a marker that really sits at the origin.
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
}
