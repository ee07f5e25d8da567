/*
 * Models the address book response: an envelope of code, messages and request id around a data
 * object that holds a permission flag and a list of users. Each user nests a list of team links,
 * so one person may appear with several team ids and team user ids. All nesting is plain
 * properties with no copying or checks, so any level may be null when absent.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the users of the address book.
 */
public class UserMailModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set; check getData() before reaching the users or the flag.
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
     * The users and whether the user may add more.
     */
    public static class DataBean {

        /**
         * A primitive, so it reads false until set, and a missing value reads the same as no
         * permission.
         */
        private boolean canAddUser;
        /**
         * The list of users as given; the setter keeps the caller's list, not a copy.
         */
        private List<UsersBean> users;

        public boolean isCanAddUser() {
            return canAddUser;
        }

        public void setCanAddUser(boolean canAddUser) {
            this.canAddUser = canAddUser;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * One user with the team links.
         */
        public static class UsersBean {

            /**
             * The user id is text here, unlike the Long user id of the stored team link model.
             */
            private String userId;
            private String userName;
            private String phone;
            private String headImage;
            /**
             * Kept as given; this class does not compute it from the name.
             */
            private String firstPinyin;
            /**
             * A primitive, so it is false until set, and an absent value reads as not departed.
             */
            private boolean departure;
            /**
             * One user can carry several team links; the field is null when none were set.
             */
            private List<TeamUsersBean> teamUsers;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getFirstPinyin() {
                return firstPinyin;
            }

            public void setFirstPinyin(String firstPinyin) {
                this.firstPinyin = firstPinyin;
            }

            public boolean isDeparture() {
                return departure;
            }

            public void setDeparture(boolean departure) {
                this.departure = departure;
            }

            public List<TeamUsersBean> getTeamUsers() {
                return teamUsers;
            }

            public void setTeamUsers(List<TeamUsersBean> teamUsers) {
                this.teamUsers = teamUsers;
            }

            /**
             * One team link of the user.
             */
            public static class TeamUsersBean {

                /**
                 * The team id and the team user id are separate text keys, both Strings like
                 * teamId and teamUserId in the stored team link model.
                 */
                private String teamId;
                private String teamName;
                private String teamUserId;

                public String getTeamId() {
                    return teamId;
                }

                public void setTeamId(String teamId) {
                    this.teamId = teamId;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getTeamUserId() {
                    return teamUserId;
                }

                public void setTeamUserId(String teamUserId) {
                    this.teamUserId = teamUserId;
                }
            }
        }
    }
}
