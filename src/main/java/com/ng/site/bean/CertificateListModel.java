/*
 * Carries a status code, messages, a request id and a page holding a list of certificate rows.
 * Each row has an id, a number, a name, dates, a remark and nested level and type objects that
 * hold text only. A reader calls getData, then getRecords, then reads each row, and any of these
 * may be null. The classes are holders with getters and setters and no checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is one page of a user's certificates.
 */
public class CertificateListModel {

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
     * The certificates of this page.
     */
    public static class DataBean {

        /**
         * Only the records list is held; unlike the team page model, there is no page number or
         * page count here.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One certificate: id, number, level, name, type, validity dates and remark.
         */
        public static class RecordsBean {

            private String certCode;
            private CertLevelBean certLevel;
            private String certName;
            private CertTypeBean certType;
            /**
             * The dates stay as text and are not checked here.
             */
            private String endDate;
            /**
             * The detail model has no id field, so of these two models only this row holds the
             * certificate id.
             */
            private String id;
            private String remark;
            private String startDate;

            public String getCertCode() {
                return certCode;
            }

            public void setCertCode(String certCode) {
                this.certCode = certCode;
            }

            public CertLevelBean getCertLevel() {
                return certLevel;
            }

            public void setCertLevel(CertLevelBean certLevel) {
                this.certLevel = certLevel;
            }

            public String getCertName() {
                return certName;
            }

            public void setCertName(String certName) {
                this.certName = certName;
            }

            public CertTypeBean getCertType() {
                return certType;
            }

            public void setCertType(CertTypeBean certType) {
                this.certType = certType;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            /**
             * Certificate level text.
             */
            public static class CertLevelBean {

                /**
                 * Holds only desc, not a code as the detail model's level does, so a row carries
                 * no level code.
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
             * Certificate type text.
             */
            public static class CertTypeBean {

                /**
                 * As with the level, only the type text is kept here and no type code travels with
                 * it.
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
