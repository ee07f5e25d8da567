/*
 * Models one page of hidden-danger reports in three layers: the envelope with its status strings,
 * a DataBean page holding current, pages and records, and RecordsBean rows that wrap level and
 * audit status in HiddenLevelBean and AuditStatusBean. A reader goes from getData to getRecords
 * and then reads each row. Any object layer can be null, because nothing is created by default.
 * The two page counters are primitive ints, so when they are unset the page reads as current 0 of
 * 0 pages.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one page of hidden-danger reports.
 */
public class SafeHiddenListModel {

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
     * One page of reports: current page, page count and the rows.
     */
    public static class DataBean {

        /**
         * current and pages are primitive ints, so an absent value cannot be told apart from 0.
         * For example, with neither set, current is 0 and pages is 0, and a check such as current
         * < pages is false at once.
         */
        private int current;
        private int pages;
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

        /**
         * Returns the stored list itself; it is null until setRecords is called, and rows keep the
         * order they were stored in.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One report: project, place, level, description, pictures and audit status.
         */
        public static class RecordsBean {

            private String id;
            private String projectName;
            private String hiddenLocation;
            private String hiddenDesc;
            /**
             * hiddenPic keeps the picture entries as strings in the order given; it is null until
             * set, and null and an empty list are different states.
             */
            private List<String> hiddenPic;
            /**
             * createTime is text and is never parsed, so any sorting by time must parse it outside
             * this class.
             */
            private String createTime;
            /**
             * Level and audit status are objects rather than strings, so reading the text takes
             * two steps, for example getHiddenLevel() then getDesc(), and the outer object may
             * itself be null.
             */
            private HiddenLevelBean hiddenLevel;
            private AuditStatusBean auditStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getHiddenLocation() {
                return hiddenLocation;
            }

            public void setHiddenLocation(String hiddenLocation) {
                this.hiddenLocation = hiddenLocation;
            }

            public String getHiddenDesc() {
                return hiddenDesc;
            }

            public void setHiddenDesc(String hiddenDesc) {
                this.hiddenDesc = hiddenDesc;
            }

            public List<String> getHiddenPic() {
                return hiddenPic;
            }

            public void setHiddenPic(List<String> hiddenPic) {
                this.hiddenPic = hiddenPic;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public HiddenLevelBean getHiddenLevel() {
                return hiddenLevel;
            }

            public void setHiddenLevel(HiddenLevelBean hiddenLevel) {
                this.hiddenLevel = hiddenLevel;
            }

            public AuditStatusBean getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(AuditStatusBean auditStatus) {
                this.auditStatus = auditStatus;
            }

            /**
             * Level text.
             */
            public static class HiddenLevelBean {

                /**
                 * desc is the only value the level keeps, and it is returned exactly as stored.
                 */
                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Audit status text.
             */
            public static class AuditStatusBean {

                /**
                 * As with the level, only the text of the audit status is kept; there is no code
                 * to compare against.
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
}
