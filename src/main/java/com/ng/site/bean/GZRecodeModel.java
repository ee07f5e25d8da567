/*
 * Wraps the status code, messages and request id around a DataBean that holds only a list of
 * RecordsBean faults. It has no page number or page count, so this object alone does not show
 * whether more pages exist.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is one page of an elevator's fault records.
 */
public class GZRecodeModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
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
     * The fault records of this page.
     */
    public static class DataBean {

        /**
         * Null until set and returned by reference; reaching it needs getData() to be non-null
         * first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One fault: count, time and type.
         */
        public static class RecordsBean {

            /**
             * count, time and type are all Strings, so any counting or sorting needs parsing by
             * the caller. Sorting times as strings matches time order only when every time uses
             * the same fixed-width format.
             */
            private String count;
            private String time;
            private String type;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
