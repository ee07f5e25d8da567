/*
 * Models a response listing a user's bank cards: the usual envelope fields around a list of card
 * entries, each entry nesting a bank object with display data. Entries and banks are plain
 * properties with no checks, so the card number, the bind flag and the bank can each be missing
 * independently.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the user's bank cards.
 */
public class UserBankModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null when the response carried no list; the setter keeps the caller's list rather than
     * copying it.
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
     * One bank card: number, bank and whether it is bound.
     */
    public static class DataBean {

        /**
         * The card number is kept as text, so leading zeros and long runs of digits stay intact.
         */
        private String bankCard;
        /**
         * This id is a String, unlike the Long id of the stored team link model.
         */
        private String id;
        /**
         * A primitive, so an entry without the flag reads as not bound.
         */
        private boolean bind;
        /**
         * Null until set; guard it before calling getBankName, getLogPic or getBackColor.
         */
        private BankBean bank;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
        }

        public BankBean getBank() {
            return bank;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        /**
         * Bank name, logo and card colour.
         */
        public static class BankBean {

            private String bankName;
            /**
             * The logo and the colour are stored as given, and this class does not check their
             * format.
             */
            private String logPic;
            private String backColor;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getLogPic() {
                return logPic;
            }

            public void setLogPic(String logPic) {
                this.logPic = logPic;
            }

            public String getBackColor() {
                return backColor;
            }

            public void setBackColor(String backColor) {
                this.backColor = backColor;
            }
        }
    }
}
