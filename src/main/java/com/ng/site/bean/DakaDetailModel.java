/*
 * Holds a single worker's clock-in summary reply. The status strings wrap one flat DataBean of six
 * text fields, with no nested types or lists. Fields start as null and change only through the
 * setters.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data is a worker's clock-in summary.
 */
public class DakaDetailModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData runs. Any read of the summary through getData() must allow for that.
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
     * Name, phone, picture, work type, days worked and number of clock-ins.
     */
    public static class DataBean {

        private String userName;
        private String userPhone;
        /**
         * userPic is kept exactly as given, with no format check, and it is null when unset.
         */
        private String userPic;
        private String workTypeName;
        /**
         * workerDays and workerNum are text, not numbers. They must be parsed before comparing or
         * adding them, and parsing fails on null or non-digit input.
         */
        private String workerDays;
        private String workerNum;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public String getWorkerDays() {
            return workerDays;
        }

        public void setWorkerDays(String workerDays) {
            this.workerDays = workerDays;
        }

        public String getWorkerNum() {
            return workerNum;
        }

        public void setWorkerNum(String workerNum) {
            this.workerNum = workerNum;
        }
    }
}
