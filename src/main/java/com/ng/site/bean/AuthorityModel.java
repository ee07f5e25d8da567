/*
 * Carries a status code, messages, a request id and a list of administrator rows, each with a
 * name, a phone and a nested role type. Each class is a holder with a getter and setter per field
 * and no checks. The list getter returns the stored list object itself.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data lists the administrators of a project with their role.
 */
public class AuthorityModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, so a caller must tell a missing list apart from an empty one.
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
     * One administrator: name, phone and role type.
     */
    public static class DataBean {

        /**
         * Null when no role was set, and then neither getDesc nor getValue can be reached through
         * it.
         */
        private RoleTypeBean roleType;
        private String userName;
        private String userPhone;

        public RoleTypeBean getRoleType() {
            return roleType;
        }

        public void setRoleType(RoleTypeBean roleType) {
            this.roleType = roleType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * Role type value and its text.
         */
        public static class RoleTypeBean {

            private String desc;
            /**
             * An int, so an unset value reads as 0 while desc stays null.
             */
            private int value;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
