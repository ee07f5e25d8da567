/*
 * Plain data holder for a contractor list reply, nested three levels. The outer object holds the
 * status strings and a DataBean, the DataBean holds a list of ContractorsBean, and each contractor
 * holds a CorpTypeBean for its type text. All members are getters and setters with no checks, so
 * reaching the type text of a row goes through corpType, which is null until set.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the contractors of a project.
 */
public class SouSuQyModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set; the contractor list is reached only through it.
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
     * The contractors.
     */
    public static class DataBean {

        private List<ContractorsBean> contractors;

        /**
         * Returns the stored list, not a copy, so changes made through it alter this DataBean;
         * null if never set.
         */
        public List<ContractorsBean> getContractors() {
            return contractors;
        }

        public void setContractors(List<ContractorsBean> contractors) {
            this.contractors = contractors;
        }

        /**
         * One contractor: id, name and type.
         */
        public static class ContractorsBean {

            private String contractorId;
            private String corpName;
            /**
             * Held as a nested object rather than a plain string, so the type text is read as
             * getCorpType().getDesc(), which throws NullPointerException when corpType is null.
             */
            private CorpTypeBean corpType;

            public String getContractorId() {
                return contractorId;
            }

            public void setContractorId(String contractorId) {
                this.contractorId = contractorId;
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

            /**
             * Contractor type text.
             */
            public static class CorpTypeBean {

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
