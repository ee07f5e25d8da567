/*
 * Holds the full detail of one hidden-danger report. An envelope of code, messages and request id
 * wraps the report, which carries its place, description, pictures, reporter, creation time,
 * level, current audit status and a list of audit log steps. Each log step records a node, a
 * status, a remark, pictures and two people, an auditor and a handler, with a name, head image and
 * position for each. Two status shapes appear: the report's status has a value and text, while a
 * log step's status has only a value. Every accessor stores or returns its field as given.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the details of a hidden-danger report.
 */
public class QustionDetailModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * A single report object that is null until set, so getData().getLogs() throws
     * NullPointerException when no data was set.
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
     * The report (place, description, pictures, level, audit status, reporter) and its audit log.
     */
    public static class DataBean {

        /**
         * The id and the text fields are kept as given strings; createTime is not parsed into a
         * date here.
         */
        private String id;
        private String projectName;
        private String hiddenLocation;
        private String hiddenDesc;
        /**
         * Picture list, null until set; the getter returns this same list.
         */
        private List<String> hiddenPic;
        private String createTime;
        private String userName;
        /**
         * Level and status are nested objects, each null until set, so reading their desc needs a
         * null check first.
         */
        private HiddenLevelBean hiddenLevel;
        /**
         * Inside DataBean the name AuditStatusBeanX means the class nested below, which shadows
         * any package-level type of the same name. QualitySafeBean cannot see this nested class.
         */
        private AuditStatusBeanX auditStatus;
        /**
         * Audit steps are kept in the order the list was built; nothing here sorts them by
         * createTime.
         */
        private List<LogsBean> logs;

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public HiddenLevelBean getHiddenLevel() {
            return hiddenLevel;
        }

        public void setHiddenLevel(HiddenLevelBean hiddenLevel) {
            this.hiddenLevel = hiddenLevel;
        }

        public AuditStatusBeanX getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(AuditStatusBeanX auditStatus) {
            this.auditStatus = auditStatus;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        /**
         * Hidden-danger level text.
         */
        public static class HiddenLevelBean {

            /**
             * The level keeps only its text, with no value.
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
         * Audit status of the report: value and text.
         */
        public static class AuditStatusBeanX {

            /**
             * A primitive int, so a status whose value was never set reads 0.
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
         * One audit step: node, status, remark, pictures and the people involved.
         */
        public static class LogsBean {

            /**
             * Node and status are nested references that are null until set. A step's status is
             * AuditStatusBean, which holds only a value; it is not the report-level
             * AuditStatusBeanX with its text.
             */
            private AuditNodeBean auditNode;
            private AuditStatusBean auditStatus;
            /**
             * The remark and pictures are stored as given, and the picture list is returned as the
             * same reference.
             */
            private String auditRemark;
            private List<String> auditPic;
            /**
             * These three fields describe the auditor of the step: name, head image string and
             * position.
             */
            private String auditUserName;
            private String auditUserHeadImage;
            private String position;
            /**
             * These three fields describe the handler of the step and parallel the auditor fields
             * above. getHandleAuditUserName and getHandleUserHeadImage are the exact accessor
             * names to use.
             */
            private String handleAuditUserName;
            private String handleUserHeadImage;
            private String handlePosition;
            /**
             * The step's own time string, separate from the report's createTime above.
             */
            private String createTime;

            public AuditNodeBean getAuditNode() {
                return auditNode;
            }

            public void setAuditNode(AuditNodeBean auditNode) {
                this.auditNode = auditNode;
            }

            public AuditStatusBean getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(AuditStatusBean auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public void setAuditRemark(String auditRemark) {
                this.auditRemark = auditRemark;
            }

            public List<String> getAuditPic() {
                return auditPic;
            }

            public void setAuditPic(List<String> auditPic) {
                this.auditPic = auditPic;
            }

            public String getAuditUserName() {
                return auditUserName;
            }

            public void setAuditUserName(String auditUserName) {
                this.auditUserName = auditUserName;
            }

            public String getAuditUserHeadImage() {
                return auditUserHeadImage;
            }

            public void setAuditUserHeadImage(String auditUserHeadImage) {
                this.auditUserHeadImage = auditUserHeadImage;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getHandleAuditUserName() {
                return handleAuditUserName;
            }

            public void setHandleAuditUserName(String handleAuditUserName) {
                this.handleAuditUserName = handleAuditUserName;
            }

            public String getHandleUserHeadImage() {
                return handleUserHeadImage;
            }

            public void setHandleUserHeadImage(String handleUserHeadImage) {
                this.handleUserHeadImage = handleUserHeadImage;
            }

            public String getHandlePosition() {
                return handlePosition;
            }

            public void setHandlePosition(String handlePosition) {
                this.handlePosition = handlePosition;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Audit node: value and text.
             */
            public static class AuditNodeBean {

                /**
                 * value is a primitive int that reads 0 when unset; desc is the node's text.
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
             * Audit status value.
             */
            public static class AuditStatusBean {

                /**
                 * Only a numeric value is kept, and it reads 0 when never set. Unlike the
                 * report-level status, there is no desc to show.
                 */
                private int value;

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
