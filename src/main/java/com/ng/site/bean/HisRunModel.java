/*
 * Holds a parsed server answer about a device's run readings: a status envelope (code, msg,
 * userMsg, requestId) wraps one DataBean. The DataBean carries one reading's measured values and
 * signal codes. Its records list can carry further DataBeans of the same shape, so one type serves
 * both a single reading and a page of readings. The classes only store values and do no parsing or
 * checks, so every field stays null, 0 or unset until something writes it.
 */
package com.ng.site.bean;

import java.util.List;

public class HisRunModel {

    /**
     * The status fields are plain strings. Nothing here interprets code, so callers decide which
     * values mean success.
     */
    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Stays null when the answer has no data object, so callers must check it before reading any
     * reading field.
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
     * Holds one reading's values. The same type is used for the elements of records, so a record
     * can in turn hold its own records list.
     */
    public static class DataBean {

        private String id;
        private String siteId;
        private String deviceCode;
        /**
         * Measured values are kept as the strings received, not as numbers. Any arithmetic or
         * comparison needs parsing by the caller, and each value is null when absent.
         */
        private String loadWeight;
        private String runSpeed;
        private String verticalHeight;
        private String generateTime;
        private String createTime;
        /**
         * The int fields default to 0 when not set, so here a missing value and a real 0 cannot be
         * told apart.
         */
        private int workMode;
        private int personNum;
        private String driverIdCard;
        /**
         * Each of the five int codes, controlSignal through maintainType, has a matching
         * description list below. The class does not derive one from the other or keep them in
         * step.
         */
        private int controlSignal;
        private int alarmSignal;
        private int faultSignal;
        private int safeSignal;
        private int maintainType;
        /**
         * Description lists are stored and returned as the same references given, not copied, so
         * changes made through a getter show up in this object.
         */
        private List<String> controlSignalDesc;
        private List<String> alarmSignalDesc;
        private List<String> faultSignalDesc;
        private List<String> safeSignalDesc;
        private List<String> maintainTypeDesc;
        /**
         * The run-record page (iot/api/lifterParams/page) answers its readings here, each in this shape.
         */
        private List<DataBean> records;

        /**
         * Records has only a getter and no setter in this class, so it can be filled only by code
         * that writes the field directly. It is null when the answer carries no page.
         */
        public List<DataBean> getRecords() {
            return records;
        }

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

        public String getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }

        public String getRunSpeed() {
            return runSpeed;
        }

        public void setRunSpeed(String runSpeed) {
            this.runSpeed = runSpeed;
        }

        public String getVerticalHeight() {
            return verticalHeight;
        }

        public void setVerticalHeight(String verticalHeight) {
            this.verticalHeight = verticalHeight;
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

        public int getWorkMode() {
            return workMode;
        }

        public void setWorkMode(int workMode) {
            this.workMode = workMode;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getDriverIdCard() {
            return driverIdCard;
        }

        public void setDriverIdCard(String driverIdCard) {
            this.driverIdCard = driverIdCard;
        }

        public int getControlSignal() {
            return controlSignal;
        }

        public void setControlSignal(int controlSignal) {
            this.controlSignal = controlSignal;
        }

        public int getAlarmSignal() {
            return alarmSignal;
        }

        public void setAlarmSignal(int alarmSignal) {
            this.alarmSignal = alarmSignal;
        }

        public int getFaultSignal() {
            return faultSignal;
        }

        public void setFaultSignal(int faultSignal) {
            this.faultSignal = faultSignal;
        }

        public int getSafeSignal() {
            return safeSignal;
        }

        public void setSafeSignal(int safeSignal) {
            this.safeSignal = safeSignal;
        }

        public int getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(int maintainType) {
            this.maintainType = maintainType;
        }

        public List<String> getControlSignalDesc() {
            return controlSignalDesc;
        }

        public void setControlSignalDesc(List<String> controlSignalDesc) {
            this.controlSignalDesc = controlSignalDesc;
        }

        public List<String> getAlarmSignalDesc() {
            return alarmSignalDesc;
        }

        public void setAlarmSignalDesc(List<String> alarmSignalDesc) {
            this.alarmSignalDesc = alarmSignalDesc;
        }

        public List<String> getFaultSignalDesc() {
            return faultSignalDesc;
        }

        public void setFaultSignalDesc(List<String> faultSignalDesc) {
            this.faultSignalDesc = faultSignalDesc;
        }

        public List<String> getSafeSignalDesc() {
            return safeSignalDesc;
        }

        public void setSafeSignalDesc(List<String> safeSignalDesc) {
            this.safeSignalDesc = safeSignalDesc;
        }

        public List<String> getMaintainTypeDesc() {
            return maintainTypeDesc;
        }

        public void setMaintainTypeDesc(List<String> maintainTypeDesc) {
            this.maintainTypeDesc = maintainTypeDesc;
        }
    }
}
