/*
 * Holds one response that carries a page of auditor rows. The outer object keeps the status
 * strings and data, data keeps the page numbers and the row list, and each row describes one
 * auditor. Every class is plain getters and setters with no checks, so a field stays null, or 0
 * for the ints, until it is set. Only the row class implements Serializable, so a single row can
 * be put into an Intent or Bundle on its own, while the envelope and the page cannot.
 */
package com.ng.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of one page of helper auditors.
 */
public class UserManageListModel {

    /**
     * The status is kept as a string; nothing here compares or parses it.
     */
    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null when the response carries no data, so check it before reading the page.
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
     * One page of auditors: current page, page count and the rows.
     */
    public static class DataBean {

        /**
         * Both page numbers default to 0 when the response omits them.
         */
        private int current;
        private int pages;
        /**
         * May be null rather than empty when a page has no rows, so guard it before iterating.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One auditor: record id, user id, name, phone, avatar and the chosen quality and safety
         * authority values, each set comma-joined.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Two separate identifiers: id names this auditor record, and userId names the user it
             * points to.
             */
            private String id;
            private String userId;
            /**
             * Each is one comma-joined string. Nothing in this class splits, trims or checks the
             * values, so callers must split it themselves and handle null or an empty string.
             */
            private String massAuthorityIds;
            private String safeAuthorityIds;
            private String userName;
            private String phone;
            private String headImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getMassAuthorityIds() {
                return massAuthorityIds;
            }

            public void setMassAuthorityIds(String massAuthorityIds) {
                this.massAuthorityIds = massAuthorityIds;
            }

            public String getSafeAuthorityIds() {
                return safeAuthorityIds;
            }

            public void setSafeAuthorityIds(String safeAuthorityIds) {
                this.safeAuthorityIds = safeAuthorityIds;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
