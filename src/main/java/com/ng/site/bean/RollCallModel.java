/*
 * Holds a parsed server answer about clock-ins and clock-outs: a status envelope (code, msg,
 * userMsg) wraps one DataBean. The DataBean combines a TimeCardBean summary with two counts and
 * two lists of people. One list holds PlayInClockListBean and the other PlayOutClockListBean. Both
 * element types have the same fields, and both link to teams through one shared TeamUsersBean
 * type. The classes only store values and do no parsing, validation or counting, so every figure
 * is exactly what was set.
 */
package com.ng.site.bean;

import java.util.List;

public class RollCallModel {

    private String code;
    private String msg;
    private String userMsg;
    /**
     * Null when the answer has no data object, so check getData before use.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TimeCardBean timeCard;
        /**
         * The counts are stored apart from the lists. Nothing here ties playInClockNum to
         * playInClockList.size() or playOutClockNum to playOutClockList.size(), so they can differ
         * when the data differs.
         */
        private int playInClockNum;
        private int playOutClockNum;
        /**
         * Lists are kept and returned by reference, not copied, and are null when not set. Callers
         * must handle null as well as an empty list.
         */
        private List<PlayInClockListBean> playInClockList;
        private List<PlayOutClockListBean> playOutClockList;

        public TimeCardBean getTimeCard() {
            return timeCard;
        }

        public void setTimeCard(TimeCardBean timeCard) {
            this.timeCard = timeCard;
        }

        public int getPlayInClockNum() {
            return playInClockNum;
        }

        public void setPlayInClockNum(int playInClockNum) {
            this.playInClockNum = playInClockNum;
        }

        public int getPlayOutClockNum() {
            return playOutClockNum;
        }

        public void setPlayOutClockNum(int playOutClockNum) {
            this.playOutClockNum = playOutClockNum;
        }

        public List<PlayInClockListBean> getPlayInClockList() {
            return playInClockList;
        }

        public void setPlayInClockList(List<PlayInClockListBean> playInClockList) {
            this.playInClockList = playInClockList;
        }

        public List<PlayOutClockListBean> getPlayOutClockList() {
            return playOutClockList;
        }

        public void setPlayOutClockList(List<PlayOutClockListBean> playOutClockList) {
            this.playOutClockList = playOutClockList;
        }

        /**
         * Holds the summary figures. Only totleNum is an int; the other counts stay as strings, so
         * they must be parsed before they can be summed with totleNum.
         */
        public static class TimeCardBean {

            private String dateTime;
            /**
             * Defaults to 0 when absent, while the string counts default to null.
             */
            private int totleNum;
            private String onLineNum;
            private String inWorkNum;
            private String outWorkNum;
            private String noWorkNum;
            private String week;

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public int getTotleNum() {
                return totleNum;
            }

            public void setTotleNum(int totleNum) {
                this.totleNum = totleNum;
            }

            public String getOnLineNum() {
                return onLineNum;
            }

            public void setOnLineNum(String onLineNum) {
                this.onLineNum = onLineNum;
            }

            public String getInWorkNum() {
                return inWorkNum;
            }

            public void setInWorkNum(String inWorkNum) {
                this.inWorkNum = inWorkNum;
            }

            public String getOutWorkNum() {
                return outWorkNum;
            }

            public void setOutWorkNum(String outWorkNum) {
                this.outWorkNum = outWorkNum;
            }

            public String getNoWorkNum() {
                return noWorkNum;
            }

            public void setNoWorkNum(String noWorkNum) {
                this.noWorkNum = noWorkNum;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }

        /**
         * Holds one person's entry. The person can link to several teams through teamUsers, while
         * teamId and teamUserId each hold a single value.
         */
        public static class PlayInClockListBean {

            /**
             * A boxed Long, so it stays null when absent instead of becoming 0. Unboxing a null
             * into a long throws NullPointerException.
             */
            private Long userId;
            private String teamUserId;
            private String projectId;
            private String teamId;
            private String userName;
            private String idCard;
            private String userPhone;
            private String headImage;
            /**
             * A plain int code that is 0 when not set; this class does not define what its values
             * mean.
             */
            private int clockType;
            /**
             * Each element pairs one teamUserId with one teamId.
             */
            private List<TeamUsersBean> teamUsers;

            public List<TeamUsersBean> getTeamUsers() {
                return teamUsers;
            }

            public void setTeamUsers(List<TeamUsersBean> teamUsers) {
                this.teamUsers = teamUsers;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getTeamUserId() {
                return teamUserId;
            }

            public void setTeamUserId(String teamUserId) {
                this.teamUserId = teamUserId;
            }

            public Long getUserId() {
                return userId;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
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

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public int getClockType() {
                return clockType;
            }

            public void setClockType(int clockType) {
                this.clockType = clockType;
            }

            /**
             * Holds only the two ids. It is the element type of the teamUsers lists in both people
             * types.
             */
            public static class TeamUsersBean {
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
            }
        }

        /**
         * Has the same fields as PlayInClockListBean but is a separate type. An entry from one
         * list can go into the other only by copying each field.
         */
        public static class PlayOutClockListBean {

            /**
             * A boxed Long like the clock-in entry's, so it is null when absent.
             */
            private Long userId;
            private String teamUserId;
            private String projectId;
            private String teamId;
            private String userName;
            private String idCard;
            private String userPhone;
            private String headImage;
            private int clockType;
            /**
             * Uses PlayInClockListBean.TeamUsersBean rather than the nested class below, so team
             * links from both lists share one type.
             */
            private List<PlayInClockListBean.TeamUsersBean> teamUsers;

            public List<PlayInClockListBean.TeamUsersBean> getTeamUsers() {
                return teamUsers;
            }

            public void setTeamUsers(List<PlayInClockListBean.TeamUsersBean> teamUsers) {
                this.teamUsers = teamUsers;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getTeamUserId() {
                return teamUserId;
            }

            public void setTeamUserId(String teamUserId) {
                this.teamUserId = teamUserId;
            }

            public Long getUserId() {
                return userId;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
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

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public int getClockType() {
                return clockType;
            }

            public void setClockType(int clockType) {
                this.clockType = clockType;
            }

            /**
             * Has the same two fields as PlayInClockListBean.TeamUsersBean but is a distinct type,
             * so instances of the two are not interchangeable.
             */
            public static class TeamUsersBean {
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
            }
        }
    }
}
