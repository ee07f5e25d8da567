/*
 * Plain holder of a response about one team: two flags for what the screen may offer, the team's
 * name, id and path, today's counts and a list of trend points. Every count and trend value is a
 * String, so a caller that draws or compares them must parse them and handle text that is not a
 * number. No getter copies or checks its field. A missing object reads as null and a missing flag
 * as false.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is a team's attendance of today and its trend.
 */
public class KaoQingDaKaModel {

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
     * Team, settings flags, today's attendance and the trend per day.
     */
    public static class DataBean {

        /**
         * Primitive. If never set it reads false, so roll call is off by default.
         */
        private boolean allowRollCall;
        /**
         * Has the same false default as allowRollCall. The two flags are independent, and nothing
         * here ties one to the other.
         */
        private boolean showSettingBtn;
        private String teamFullName;
        private String teamId;
        /**
         * Kept as one opaque string. Nothing here splits it into parts.
         */
        private String teamPath;
        private TodayAttendanceBean todayAttendance;
        /**
         * Kept in list order. A point's position is its only link to a day, since the point
         * carries no x value or date.
         */
        private List<TodayTrendAttendanceBean> todayTrendAttendance;

        public boolean isAllowRollCall() {
            return allowRollCall;
        }

        public void setAllowRollCall(boolean allowRollCall) {
            this.allowRollCall = allowRollCall;
        }

        public boolean isShowSettingBtn() {
            return showSettingBtn;
        }

        public void setShowSettingBtn(boolean showSettingBtn) {
            this.showSettingBtn = showSettingBtn;
        }

        public String getTeamFullName() {
            return teamFullName;
        }

        public void setTeamFullName(String teamFullName) {
            this.teamFullName = teamFullName;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamPath() {
            return teamPath;
        }

        public void setTeamPath(String teamPath) {
            this.teamPath = teamPath;
        }

        public TodayAttendanceBean getTodayAttendance() {
            return todayAttendance;
        }

        public void setTodayAttendance(TodayAttendanceBean todayAttendance) {
            this.todayAttendance = todayAttendance;
        }

        public List<TodayTrendAttendanceBean> getTodayTrendAttendance() {
            return todayTrendAttendance;
        }

        public void setTodayTrendAttendance(List<TodayTrendAttendanceBean> todayTrendAttendance) {
            this.todayTrendAttendance = todayTrendAttendance;
        }

        /**
         * Workers entered, present and in total.
         */
        public static class TodayAttendanceBean {

            /**
             * Counts are held as text, and nothing checks that entered or present stay within
             * total. A caller computing a rate, such as 12 present of 40 total, must parse both
             * values and guard against a zero or unparsable total.
             */
            private String entryNum;
            private String presentNum;
            private String totalNum;

            public String getEntryNum() {
                return entryNum;
            }

            public void setEntryNum(String entryNum) {
                this.entryNum = entryNum;
            }

            public String getPresentNum() {
                return presentNum;
            }

            public void setPresentNum(String presentNum) {
                this.presentNum = presentNum;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Value of one trend point.
         */
        public static class TodayTrendAttendanceBean {

            /**
             * Text, unlike the double y in the dust history series, so chart code must convert it
             * before plotting.
             */
            private String y;

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }
        }
    }
}
