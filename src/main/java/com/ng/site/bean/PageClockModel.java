/*
 * Plain holder of a paged response of clock-in rows, shaped like the team page: data holds
 * current, pages and records. Each row keeps two int codes next to their texts, so a screen can
 * show the text as received without mapping the codes itself. Nothing is computed. Unset strings
 * read null and unset ints read 0.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one page of a worker's clock-in records.
 */
public class PageClockModel {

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
     * One page of clock-in records: current page, page count and the rows.
     */
    public static class DataBean {

        /**
         * current and pages are as received. A loader that pages forward can compare them; for
         * example, current 2 with pages 2 leaves no later page.
         */
        private int current;
        private int pages;
        /**
         * Null until set, which is a different state from an empty page.
         */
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One clock-in: time, picture, clock type and check flag with their texts.
         */
        public static class RecordsBean {

            /**
             * The time is kept as the raw string. Rows stay in the order received and are not
             * sorted here.
             */
            private String playTime;
            /**
             * Picture reference as a string. It may be null, and nothing here loads it.
             */
            private String playPic;
            /**
             * The int code and its text are set separately, so nothing keeps them in step. An
             * unset code reads 0.
             */
            private int clockType;
            private String clockTypeText;
            /**
             * Paired with checkFlagText the same way clockType is paired with its text. It reads 0
             * when never set.
             */
            private int checkFlag;
            private String checkFlagText;

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public String getPlayPic() {
                return playPic;
            }

            public void setPlayPic(String playPic) {
                this.playPic = playPic;
            }

            public int getClockType() {
                return clockType;
            }

            public void setClockType(int clockType) {
                this.clockType = clockType;
            }

            public String getClockTypeText() {
                return clockTypeText;
            }

            public void setClockTypeText(String clockTypeText) {
                this.clockTypeText = clockTypeText;
            }

            public int getCheckFlag() {
                return checkFlag;
            }

            public void setCheckFlag(int checkFlag) {
                this.checkFlag = checkFlag;
            }

            public String getCheckFlagText() {
                return checkFlagText;
            }

            public void setCheckFlagText(String checkFlagText) {
                this.checkFlagText = checkFlagText;
            }
        }
    }
}
