/*
 * Holds one response with lifter maintenance rows. Unlike the other paged envelopes, its data
 * keeps only the row list and has no current page or page count, so a reader cannot tell from this
 * object whether more pages exist. Each row is a time and a type, both strings.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one page of lifter maintenance records.
 */
public class WBJlModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null when the response has no data.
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
     * The record rows.
     */
    public static class DataBean {

        /**
         * May be null when there are no rows.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One maintenance: time and type.
         */
        public static class RecordsBean {

            /**
             * The time is a string and is not parsed, so sorting or formatting it is up to the
             * caller.
             */
            private String time;
            private String type;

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
