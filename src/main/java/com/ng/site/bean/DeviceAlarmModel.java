/*
 * Holds the alarm reply. The status strings wrap a DataBean that has two overall counts and a
 * records list. Each RecordsBean gives a count for one alarmType on one fieldName of one device,
 * which is named by deviceCode and deviceName. The totals and the per-record counts are separate
 * fields, and nothing here sums the records into alarmCount or warningCount, so the totals and the
 * records can disagree.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data holds today's alarm and warning counts per device.
 */
public class DeviceAlarmModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData runs, so the counts and records are reached only after a null check.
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
     * Total alarms, total warnings and the counts per device.
     */
    public static class DataBean {

        /**
         * alarmCount and warningCount are text and must be parsed before any arithmetic.
         */
        private String alarmCount;
        /**
         * The records list is stored and returned by reference, not copied, and it is null until
         * set.
         */
        private List<RecordsBean> records;
        private String warningCount;

        public String getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(String alarmCount) {
            this.alarmCount = alarmCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public String getWarningCount() {
            return warningCount;
        }

        public void setWarningCount(String warningCount) {
            this.warningCount = warningCount;
        }

        /**
         * Count of one alarm type on one field of one device.
         */
        public static class RecordsBean {

            /**
             * alarmType is an int that reads 0 when unset. A device can appear in several records
             * with different alarmType or fieldName values, so grouping by device has to key on
             * deviceCode.
             */
            private int alarmType;
            /**
             * count is text; summing counts across records means parsing each one first.
             */
            private String count;
            private String deviceCode;
            private String deviceName;
            private String fieldName;

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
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

            public String getFieldName() {
                return fieldName;
            }

            public void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }
        }
    }
}
