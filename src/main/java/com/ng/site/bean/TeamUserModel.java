/*
 * Plain data holder for one team screen reply, nested in layers. The outer object carries the
 * status strings and a DataBean. The DataBean splits into a TeamsBean, which describes the team,
 * its child teams, member counts and permission flags, and a TeamUsersBean, which holds paging
 * numbers and a list of member RecordsBean rows. Every member is a getter or setter with no
 * checks, so any level may be null, and ints and booleans start at zero and false.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of a team view: the team with its child teams and one page of its members.
 */
public class TeamUserModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; the team data and the member data are both reached through it.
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
     * The team and its members.
     */
    public static class DataBean {

        /**
         * The team data and the member page are separate objects set independently, so one may be
         * present while the other is null.
         */
        private TeamsBean teams;
        private TeamUsersBean teamUsers;

        public TeamsBean getTeams() {
            return teams;
        }

        public void setTeams(TeamsBean teams) {
            this.teams = teams;
        }

        public TeamUsersBean getTeamUsers() {
            return teamUsers;
        }

        public void setTeamUsers(TeamUsersBean teamUsers) {
            this.teamUsers = teamUsers;
        }

        /**
         * The team, its child teams, member counts and permission flags.
         */
        public static class TeamsBean {

            /**
             * Three nested parts, the team itself, the list of child teams and the counts, each of
             * which can be null on its own.
             */
            private TeamBean team;
            /**
             * Returns the stored list, not a copy. It is null if never set, and an empty list is
             * stored as given, so readers handle both cases.
             */
            private List<ChildrenBean> children;
            private UserNumBean userNum;
            /**
             * All three flags are false for a new object and change only through their setters.
             */
            private boolean canEditTeam;
            private boolean canEntryProject;
            private boolean canGo2Parent;

            /**
             * Returns the stored TeamBean, not a copy, so its setters change this reply.
             */
            public TeamBean getTeam() {
                return team;
            }

            public void setTeam(TeamBean team) {
                this.team = team;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public UserNumBean getUserNum() {
                return userNum;
            }

            public void setUserNum(UserNumBean userNum) {
                this.userNum = userNum;
            }

            public boolean isCanEditTeam() {
                return canEditTeam;
            }

            public void setCanEditTeam(boolean canEditTeam) {
                this.canEditTeam = canEditTeam;
            }

            public boolean isCanEntryProject() {
                return canEntryProject;
            }

            public void setCanEntryProject(boolean canEntryProject) {
                this.canEntryProject = canEntryProject;
            }

            public boolean isCanGo2Parent() {
                return canGo2Parent;
            }

            public void setCanGo2Parent(boolean canGo2Parent) {
                this.canGo2Parent = canGo2Parent;
            }

            /**
             * The team itself.
             */
            public static class TeamBean {

                /**
                 * The team's own id as a string; each child row holds its own id in the same form.
                 */
                private String id;
                /**
                 * The parent link is held only as an id string; the parent team itself is not held
                 * here.
                 */
                private String parentId;
                private String teamName;
                /**
                 * The contractor is kept by id only here, unlike the child rows, which carry the
                 * contractor's name in corpName.
                 */
                private String contractorId;
                private boolean exitProject;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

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

                public boolean isExitProject() {
                    return exitProject;
                }

                public void setExitProject(boolean exitProject) {
                    this.exitProject = exitProject;
                }
            }

            /**
             * One child team.
             */
            public static class ChildrenBean {

                /**
                 * Child rows carry projectId and corpName, which the team does not, while the team
                 * carries parentId and contractorId, which the rows do not. The two shapes are
                 * separate classes and cannot be assigned to each other.
                 */
                private String id;
                private String projectId;
                private String teamName;
                private String corpName;
                /**
                 * Each child keeps its own flag, independent of the exitProject flag of the parent
                 * team.
                 */
                private boolean exitProject;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getCorpName() {
                    return corpName;
                }

                public void setCorpName(String corpName) {
                    this.corpName = corpName;
                }

                public boolean isExitProject() {
                    return exitProject;
                }

                public void setExitProject(boolean exitProject) {
                    this.exitProject = exitProject;
                }
            }

            /**
             * Member counts.
             */
            public static class UserNumBean {

                /**
                 * The counts are strings, not numbers, so arithmetic on them needs parsing. For
                 * example, Integer.parseInt("12") gives 12, while null or non-digit text throws
                 * NumberFormatException.
                 */
                private String onJobNum;
                /**
                 * Nothing here relates the current counts to each other or to onJobNum, so no
                 * ordering between them is enforced.
                 */
                private String currentOnJobNum;
                private String currentTotalNum;

                public String getOnJobNum() {
                    return onJobNum;
                }

                public void setOnJobNum(String onJobNum) {
                    this.onJobNum = onJobNum;
                }

                public String getCurrentOnJobNum() {
                    return currentOnJobNum;
                }

                public void setCurrentOnJobNum(String currentOnJobNum) {
                    this.currentOnJobNum = currentOnJobNum;
                }

                public String getCurrentTotalNum() {
                    return currentTotalNum;
                }

                public void setCurrentTotalNum(String currentTotalNum) {
                    this.currentTotalNum = currentTotalNum;
                }
            }
        }

        /**
         * One page of members: current page, page count and the rows.
         */
        public static class TeamUsersBean {

            /**
             * The paging numbers are ints that read 0 until set. They are stored with no range
             * check, so current may exceed pages, and any comparison between them is left to the
             * caller.
             */
            private int current;
            private int pages;
            /**
             * Returns the stored list, not a copy; null until set.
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

            /**
             * Stores the given list itself, so later changes the caller makes to that list show
             * here.
             */
            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One member.
             */
            public static class RecordsBean {

                /**
                 * userId and teamUserId are two separate id strings set independently; nothing
                 * here checks either one or ties one to the other.
                 */
                private String userId;
                private String teamUserId;
                private String phone;
                private String userName;
                private String headImage;
                /**
                 * Both flags are false on a new row; they are independent, so nothing stops a row
                 * from having both set.
                 */
                private boolean teamLeader;
                private boolean departure;

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getTeamUserId() {
                    return teamUserId;
                }

                public void setTeamUserId(String teamUserId) {
                    this.teamUserId = teamUserId;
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

                public boolean isTeamLeader() {
                    return teamLeader;
                }

                public void setTeamLeader(boolean teamLeader) {
                    this.teamLeader = teamLeader;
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
}
