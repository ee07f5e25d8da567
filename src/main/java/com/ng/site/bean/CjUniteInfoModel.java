/*
 * Holds a status code, messages, a request id and a single company object whose register type is a
 * nested code and text pair. A reader calls getData, then the company getters, then
 * getRegisterType for its code and desc. Both links may be null. The classes hold values with
 * getters and setters and no checks.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data is the company found by name.
 */
public class CjUniteInfoModel {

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
     * Company code, name, id, legal person and register type.
     */
    public static class DataBean {

        /**
         * corpCode and id are separate strings, and nothing here ties one to the other.
         */
        private String corpCode;
        private String corpName;
        private String id;
        private String legalPerson;
        /**
         * Null when unset, in which case its code and desc cannot be reached.
         */
        private RegisterTypeBean registerType;

        public String getCorpCode() {
            return corpCode;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public RegisterTypeBean getRegisterType() {
            return registerType;
        }

        public void setRegisterType(RegisterTypeBean registerType) {
            this.registerType = registerType;
        }

        /**
         * Register type code and text.
         */
        public static class RegisterTypeBean {

            /**
             * Unlike the list model's company type, this nested class keeps both a code and its
             * text, and both are null until set.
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
    }
}
