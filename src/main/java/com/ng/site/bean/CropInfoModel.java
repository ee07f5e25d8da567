/*
 * Wraps a response envelope around a single DataBean describing one company within a project, with
 * its type and register type as nested code and description pairs. Only DataBean and its two
 * nested types implement Serializable, so DataBean can be handed on alone while the envelope
 * itself cannot be serialized. Values go in and out through setters and getters with no checks.
 */
package com.ng.site.bean;

import java.io.Serializable;

/**
 * Response envelope whose data is one contractor company of a project.
 */
public class CropInfoModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; every company field sits under it.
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
     * Contractor and company ids, company code, name, type, register type, legal person, and whether it may be
     * edited; passed as a Serializable extra.
     */
    public static class DataBean implements Serializable {

        /**
         * contractorId, corpId and projectId are separate strings; nothing here checks that they
         * refer to each other.
         */
        private String contractorId;
        private String corpCode;
        private String corpId;
        private String corpName;
        /**
         * Its own nested type, not CorpTypeModel.DataBean, even though both hold a code and a
         * desc; filling this from a picked list entry means copying both strings across.
         */
        private CorpTypeBean corpType;
        /**
         * A primitive, so it reads false until set; an unset flag cannot be told from an explicit
         * false.
         */
        private boolean editable;
        private String legalPerson;
        private String projectId;
        /**
         * Null until set; a caller reading getRegisterType().getDesc() needs a check on this
         * object first.
         */
        private RegisterTypeBean registerType;

        public String getContractorId() {
            return contractorId;
        }

        public void setContractorId(String contractorId) {
            this.contractorId = contractorId;
        }

        public String getCorpCode() {
            return corpCode;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public String getCorpId() {
            return corpId;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public CorpTypeBean getCorpType() {
            return corpType;
        }

        public void setCorpType(CorpTypeBean corpType) {
            this.corpType = corpType;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public RegisterTypeBean getRegisterType() {
            return registerType;
        }

        public void setRegisterType(RegisterTypeBean registerType) {
            this.registerType = registerType;
        }

        /**
         * Company type code and text.
         */
        public static class CorpTypeBean implements Serializable {

            /**
             * Kept as a String, so matching against a CorpTypeModel entry means comparing text
             * with equals, not with ==.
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
         * Register type code and text.
         */
        public static class RegisterTypeBean implements Serializable {

            /**
             * Same code-and-desc shape as CorpTypeBean, but a distinct type, so neither can be
             * assigned to the other.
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
