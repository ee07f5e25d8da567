/*
 * Plain data holder for a single team information reply. The outer object holds the status strings
 * and one DataBean with the team's name, its contractor, its leader and two state flags. Every
 * member is a getter or setter with no checks, so the strings stay null and the flags stay false
 * until set.
 */
package com.ng.site.bean;

/**
 * Response envelope of the information of a team.
 */
public class TeamInfoModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; the team details are read only through it.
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
     * Team name, contractor, leader and state flags.
     */
    public static class DataBean {

        private String teamName;
        /**
         * The contractor is carried twice, as an id in contractorId and as text in corpName; the
         * two are set separately and nothing here keeps them consistent.
         */
        private String contractorId;
        private String corpName;
        /**
         * The leader is likewise carried as an id and a name in two independent fields.
         */
        private String leaderUserId;
        private String leaderUserName;
        /**
         * Both flags are false for a new object, so an unset flag reads the same as an explicit
         * false.
         */
        private boolean exitProject;
        private boolean canEntryProject;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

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

        public String getLeaderUserId() {
            return leaderUserId;
        }

        public void setLeaderUserId(String leaderUserId) {
            this.leaderUserId = leaderUserId;
        }

        public String getLeaderUserName() {
            return leaderUserName;
        }

        public void setLeaderUserName(String leaderUserName) {
            this.leaderUserName = leaderUserName;
        }

        public boolean isExitProject() {
            return exitProject;
        }

        public void setExitProject(boolean exitProject) {
            this.exitProject = exitProject;
        }

        public boolean isCanEntryProject() {
            return canEntryProject;
        }

        public void setCanEntryProject(boolean canEntryProject) {
            this.canEntryProject = canEntryProject;
        }
    }
}
