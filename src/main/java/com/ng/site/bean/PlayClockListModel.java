/*
 * Describes one day's clock-ins. An envelope of code, messages and request id wraps a list of
 * entries, and each entry has a time string, a picture string and two nested type objects. Readers
 * go from the envelope to the data list, then to an entry, then to its playType or attendanceType.
 * Every accessor only stores or returns its field.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of a worker's clock-ins of one day.
 */
public class PlayClockListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set. The getter returns the stored list itself, not a copy, so callers that
     * modify it modify the bean.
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
     * One clock-in: time, picture, clock type and attendance type.
     */
    public static class DataBean {

        /**
         * playTime and playImage are kept as raw strings; nothing here parses the time or checks
         * the picture value.
         */
        private String playTime;
        private String playImage;
        /**
         * Both type objects are references that stay null until set, so calling
         * getPlayType().getDesc() on an entry without one throws NullPointerException.
         */
        private PlayTypeBean playType;
        private AttendanceTypeBean attendanceType;

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public String getPlayImage() {
            return playImage;
        }

        public void setPlayImage(String playImage) {
            this.playImage = playImage;
        }

        public PlayTypeBean getPlayType() {
            return playType;
        }

        public void setPlayType(PlayTypeBean playType) {
            this.playType = playType;
        }

        public AttendanceTypeBean getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(AttendanceTypeBean attendanceType) {
            this.attendanceType = attendanceType;
        }

        /**
         * Clock type: value and text.
         */
        public static class PlayTypeBean {

            /**
             * value is a primitive int, so a clock type with no value set reads 0.
             */
            private int value;
            private String desc;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Attendance type text.
         */
        public static class AttendanceTypeBean {

            /**
             * Unlike the clock type, the attendance type carries only text and no value.
             */
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
