/*
 * Lists, per contractor, how many workers clocked in against the total. An envelope of code,
 * messages and request id wraps a list of contractor entries. Each entry holds an id, a name, a
 * nested type object and two counts. All accessors are plain pass-throughs with no checks.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the attendance counts per contractor.
 */
public class PlayClockListModel2 {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * The getter returns the same list reference that was stored; it is null until set.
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
     * One contractor with its clocked-in and total worker counts.
     */
    public static class DataBean {

        private String contractorId;
        private String corpName;
        /**
         * A reference that stays null until set, so getCorpType().getDesc() throws
         * NullPointerException on an entry without a type.
         */
        private CorpTypeBean corpType;
        /**
         * Both counts are strings, not numbers. Arithmetic such as 12 of 40 needs Integer.parseInt
         * on each value first, which throws NumberFormatException on null or non-numeric text.
         */
        private String playNum;
        private String totalNum;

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

        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Contractor type text.
         */
        public static class CorpTypeBean {

            /**
             * Only the text of the type is kept; there is no code or value field.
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
