/*
 * Plain data holder for a bank list reply. Unlike the envelopes whose data is one object, data
 * here is directly a list of DataBean rows, each with a bank name and an id. Only getters and
 * setters, with no checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the banks.
 */
public class SuoSuBackListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; getData hands back this same list, so edits made through it change the
     * reply.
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
     * One bank; also posted as the event of the picked bank.
     */
    public static class DataBean {

        private String bankName;
        /**
         * Kept as a string; nothing here parses or checks it.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
