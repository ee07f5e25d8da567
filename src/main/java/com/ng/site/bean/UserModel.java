/*
 * Holds one response that carries a page of team members, in the same three layers: envelope,
 * page, row. The rows keep only the user id, the name and the avatar. Unlike the auditor row, this
 * row is not Serializable, so it cannot be put into an Intent or Bundle as it is. No setter
 * validates anything, so unset fields stay null or 0.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one page of team members.
 */
public class UserModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null when the response has no data.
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
     * One page of members: current page, page count and the rows.
     */
    public static class DataBean {

        /**
         * The current page and the page count default to 0 when they are absent. A caller that
         * pages forward can compare current with pages to stop.
         */
        private int current;
        private int pages;
        /**
         * May be null when there are no rows.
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
         * One member: name and avatar.
         */
        public static class RecordsBean {

            /**
             * userId is the only key of a member, because the row has no separate record id.
             */
            private String userId;
            private String userName;
            private String headImage;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
