/*
 * Holds a worker's attendance calendar reply for one month. The status strings wrap a DataBean
 * carrying yearMonth, a text count of days clocked, and an attendanceInfos list. Each
 * AttendanceInfosBean pairs an int day with a nested AttendanceStateBean of value and text. Fields
 * start at null or 0 and change only through the setters.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is a worker's attendance calendar of one month.
 */
public class DotCalendModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData runs, so reads through getData() need a null check first.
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
     * The attendance per day, the number of days clocked and the month.
     */
    public static class DataBean {

        /**
         * Nothing here orders the entries or removes duplicates. Finding day 15 means searching
         * for getDay() equal to 15, because the entry is not guaranteed to sit at index 14.
         */
        private List<AttendanceInfosBean> attendanceInfos;
        /**
         * playTotalDayNum is text and is not derived from attendanceInfos, so it can differ from a
         * count of the list entries.
         */
        private String playTotalDayNum;
        /**
         * yearMonth is plain text whose format is not checked here.
         */
        private String yearMonth;

        public List<AttendanceInfosBean> getAttendanceInfos() {
            return attendanceInfos;
        }

        public void setAttendanceInfos(List<AttendanceInfosBean> attendanceInfos) {
            this.attendanceInfos = attendanceInfos;
        }

        public String getPlayTotalDayNum() {
            return playTotalDayNum;
        }

        public void setPlayTotalDayNum(String playTotalDayNum) {
            this.playTotalDayNum = playTotalDayNum;
        }

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        /**
         * Attendance state of one day of the month.
         */
        public static class AttendanceInfosBean {

            private AttendanceStateBean attendanceState;
            /**
             * day is an int that reads 0 when unset, and 0 matches no calendar day.
             */
            private int day;

            public AttendanceStateBean getAttendanceState() {
                return attendanceState;
            }

            public void setAttendanceState(AttendanceStateBean attendanceState) {
                this.attendanceState = attendanceState;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            /**
             * Attendance state value and text.
             */
            public static class AttendanceStateBean {

                /**
                 * This is a separate nested type from the attendance states of the other replies.
                 * desc and value are set independently, and value reads 0 when unset.
                 */
                private String desc;
                private int value;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}
