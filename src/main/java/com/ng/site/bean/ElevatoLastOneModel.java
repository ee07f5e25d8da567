/*
 * Wraps the usual status code, messages and request id around one DataBean of elevator readings,
 * each a plain getter/setter pair with no checks. DataBean is a static nested class, so it can be
 * created and filled without any enclosing instance.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data is the latest reading of an elevator; the DataBean also comes alone in MQTT
 * push messages.
 */
public class ElevatoLastOneModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, so check it before reading any reading through getData().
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
     * Driver, load, number of persons, speed, height and work mode.
     */
    public static class DataBean {

        private String driverIdCard;
        /**
         * Load, persons, speed and height are all Strings. Display can use them as they are, but
         * arithmetic or comparison needs a parse that throws NumberFormatException on blank or
         * non-numeric text.
         */
        private String loadWeight;
        private String personNum;
        private String runSpeed;
        private String verticalHeight;
        /**
         * The only primitive reading: it is 0 until set, so an absent mode cannot be told apart
         * from mode 0.
         */
        private int workMode;

        public String getDriverIdCard() {
            return driverIdCard;
        }

        public void setDriverIdCard(String driverIdCard) {
            this.driverIdCard = driverIdCard;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }

        public String getPersonNum() {
            return personNum;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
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

        public int getWorkMode() {
            return workMode;
        }

        public void setWorkMode(int workMode) {
            this.workMode = workMode;
        }
    }
}
