/*
 * Holds the result of a combined search as one DataBean with two independent lists, teams and
 * users. A user row carries teamId and teamName itself, so it can be shown with its team without a
 * lookup in the teams list, and nothing here checks that the two lists agree. Each boolean flag is
 * primitive and reads false when it was never set, so an absent flag looks the same as an explicit
 * false.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the teams and users matching a search.
 */
public class SearchAllModel {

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
     * Matching teams and users.
     */
    public static class DataBean {

        /**
         * teams and users are filled and read separately, and either may be null or empty while
         * the other has entries.
         */
        private List<TeamsBean> teams;
        private List<UsersBean> users;

        public List<TeamsBean> getTeams() {
            return teams;
        }

        public void setTeams(List<TeamsBean> teams) {
            this.teams = teams;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * One matching team.
         */
        public static class TeamsBean {

            private String teamName;
            /**
             * exitProject is a primitive boolean, so a team with no value reads false, the same as
             * an explicit false.
             */
            private boolean exitProject;
            /**
             * id is declared last but has its accessors listed first; it is the only identifier a
             * team row carries.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public boolean isExitProject() {
                return exitProject;
            }

            public void setExitProject(boolean exitProject) {
                this.exitProject = exitProject;
            }
        }

        /**
         * One matching user with the team name.
         */
        public static class UsersBean {

            private String userName;
            private String headImage;
            private String teamName;
            /**
             * departure is also primitive, so an absent value reads false.
             */
            private boolean departure;
            /**
             * A user row has no plain user id; teamUserId and teamId are its only identifiers, and
             * both are strings that are null until set.
             */
            private String teamUserId;
            private String teamId;

            public String getTeamUserId() {
                return teamUserId;
            }

            public void setTeamUserId(String teamUserId) {
                this.teamUserId = teamUserId;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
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

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public boolean isDeparture() {
                return departure;
            }

            public void setDeparture(boolean departure) {
                this.departure = departure;
            }
        }
    }
}
