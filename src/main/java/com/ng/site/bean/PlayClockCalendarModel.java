/*
 * Carries a month's attendance calendar as an envelope (code, messages and request id) plus a list
 * of per-day entries. The accessors store and return values as given, with no checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of a month's attendance calendar.
 */
public class PlayClockCalendarModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * The getter hands back this same list reference, so adding to or removing from it changes the
     * bean. It is null until set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One day of the month and the number of clock-ins on it.
     */
    public static class DataBean {

        /**
         * Both counts are primitive ints, so an entry whose values were never set reads 0 for day
         * and playNum rather than null.
         */
        private int day;
        private int playNum;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }
    }
}
