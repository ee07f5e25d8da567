/*
 * Wraps the status code, messages and request id around a DataBean that holds only a list of
 * RecordsBean alarms, with no page number or page count. Each record pairs an int type with text
 * for the field, the time and the value.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is one page of a device's alarm history.
 */
public class HisAlermModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, so check it before reaching the records.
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
     * The alarms of this page.
     */
    public static class DataBean {

        /**
         * Null until set and shared by reference with whoever reads it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One alarm: type, field, time and value.
         */
        public static class RecordsBean {

            /**
             * Primitive int, so it is 0 until set, and an alarm whose type was never filled reads
             * as type 0.
             */
            private int alarmType;
            private String fieldDesc;
            private String generateTime;
            /**
             * value is text even for numeric readings, so comparing against a threshold or
             * charting needs a parse that fails on blank or non-numeric text. generateTime is also
             * text.
             */
            private String value;

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public String getFieldDesc() {
                return fieldDesc;
            }

            public void setFieldDesc(String fieldDesc) {
                this.fieldDesc = fieldDesc;
            }

            public String getGenerateTime() {
                return generateTime;
            }

            public void setGenerateTime(String generateTime) {
                this.generateTime = generateTime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
