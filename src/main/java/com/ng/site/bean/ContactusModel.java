/*
 * Wraps a response envelope around a list of DataBean entries, each holding an area name and a
 * phone string, stored and returned by reference with no copying or checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data lists the contact phone numbers per area.
 */
public class ContactusModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * setData keeps the caller's list itself, so later changes to that list show through getData;
     * it is null until set, so it must be checked before iterating.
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
     * Area name and phone number.
     */
    public static class DataBean {

        private String areaName;
        private String phone;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Phone stays a String, keeping any leading zeros or separators as given.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
