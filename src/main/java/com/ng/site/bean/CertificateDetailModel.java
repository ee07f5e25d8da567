/*
 * Carries a status code, messages, a request id and one certificate whose level and type are
 * nested code and text pairs. A reader calls getData, then the certificate getters, then
 * getCertLevel or getCertType for their code and desc. Any of these links may be null until it is
 * set. All classes are holders with getters and setters only.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is one certificate of a user.
 */
public class CertificateDetailModel {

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
     * Certificate number, level, name, picture urls, type, validity dates and remark.
     */
    public static class DataBean {

        private String certCode;
        /**
         * Level and type use their own nested classes with a code and a text each; these are
         * separate from the list model's classes of the same names, which hold only text.
         */
        private CertLevelBean certLevel;
        private String certName;
        /**
         * The picture list is stored and returned as the same object and may be null or empty.
         */
        private List<String> certPicture;
        private CertTypeBean certType;
        /**
         * Start and end dates stay as text; nothing here parses them or checks that startDate
         * comes before endDate.
         */
        private String endDate;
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

        public List<String> getCertPicture() {
            return certPicture;
        }

        public void setCertPicture(List<String> certPicture) {
            this.certPicture = certPicture;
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
         * Certificate level code and text.
         */
        public static class CertLevelBean {

            /**
             * Both fields are null until set, and nothing here ties a code to its text.
             */
            private String code;
            private String desc;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Certificate type code and text.
         */
        public static class CertTypeBean {

            private String code;
            private String desc;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
