/*
 * Holds a parsed server answer with one device's readings: a status envelope (code, msg, userMsg,
 * requestId) wraps a single DataBean. The DataBean keeps every measured value as a string, and
 * most of them start at "0", so an unset reading reads as "0" rather than null. The classes only
 * store values; nothing here parses or checks them.
 */
package com.ng.site.bean;

/**
 * 塔吊实时数据
 */
public class TowerLasOneModel {

    /**
     * Code is kept as a string and not interpreted here, so callers decide which values mark
     * success.
     */
    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null when the answer lacks a data object. In that case no DataBean exists, so its "0"
     * defaults never apply.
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
     * Holds one snapshot of readings and status strings for one device, named by deviceCode and
     * deviceName.
     */
    public static class DataBean {

        private String id;//主键ID
        /**
         * Numeric readings default to the string "0" rather than null. A setter or parser that
         * writes null replaces that default with null.
         */
        private String siteId = "0";
        private String deviceCode;
        private String deviceName;
        private String hookHeight = "0";
        private String extent = "0";
        private String angle= "0";
        private String loadWeight= "0";
        private String moment= "0";
        private String windSpeed= "0";
        private String obliquity= "0";
        /**
         * alarmStatus and warnStatus have no default and stay null when not set, unlike the
         * readings.
         */
        private String alarmStatus;
        private String warnStatus;
        /**
         * Times are stored as the strings received, and no format is assumed or checked here.
         */
        private String generateTime;
        private String createTime;
        private String maxLoad= "0";
        private String maxRadius= "0";
        /**
         * An int that is 0 when not set, so an absent value reads the same as a real 0.
         */
        private int fall;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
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

        public String getHookHeight() {
            return hookHeight;
        }

        public void setHookHeight(String hookHeight) {
            this.hookHeight = hookHeight;
        }

        public String getExtent() {
            return extent;
        }

        public void setExtent(String extent) {
            this.extent = extent;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }

        public String getMoment() {
            return moment;
        }

        public void setMoment(String moment) {
            this.moment = moment;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getObliquity() {
            return obliquity;
        }

        public void setObliquity(String obliquity) {
            this.obliquity = obliquity;
        }

        public String getAlarmStatus() {
            return alarmStatus;
        }

        public void setAlarmStatus(String alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        public String getWarnStatus() {
            return warnStatus;
        }

        public void setWarnStatus(String warnStatus) {
            this.warnStatus = warnStatus;
        }

        public String getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(String generateTime) {
            this.generateTime = generateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMaxLoad() {
            return maxLoad;
        }

        public void setMaxLoad(String maxLoad) {
            this.maxLoad = maxLoad;
        }

        public String getMaxRadius() {
            return maxRadius;
        }

        public void setMaxRadius(String maxRadius) {
            this.maxRadius = maxRadius;
        }

        public int getFall() {
            return fall;
        }

        public void setFall(int fall) {
            this.fall = fall;
        }
    }
}
