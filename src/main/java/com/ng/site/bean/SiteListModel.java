/*
 * Plain data holder for a project list reply: the outer object carries the status strings and one
 * DataBean, which holds the list of RecordsBean rows. Every field is set and read only through its
 * setter and getter, with no checks, so a field stays null, or false for selected, until it is
 * set.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one page of the user's projects.
 */
public class SiteListModel {

    /**
     * Status fields are kept as strings exactly as set; nothing here compares or interprets them.
     */
    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData is called, so reading the rows starts with a null check here.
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
     * The project rows.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        /**
         * Returns the stored list itself rather than a copy, so adding, removing or reordering
         * through it changes this DataBean; it is null if setRecords was never called.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One project: id, name, address and whether it is the current one.
         */
        public static class RecordsBean {

            private String projectId;
            private String projectName;
            private String address;
            /**
             * False for a new row; setSelected is the only way to change it.
             */
            private boolean selected;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
