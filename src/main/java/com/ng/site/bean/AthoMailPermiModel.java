/*
 * Wraps a status code, messages, a request id and a nested page of team rows, each row carrying
 * two selection flags. The nesting runs from the envelope to DataBean to TeamsBean to a list of
 * RecordsBean. A reader therefore calls getData, getTeams and getRecords in turn and must stop at
 * any null link. Every class is a plain holder with matching getters and setters and no logic.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data holds one page of teams with their look and manage permissions.
 */
public class AthoMailPermiModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, and only after it is set can getTeams be called on it.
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
     * Holds the page of teams.
     */
    public static class DataBean {

        private TeamsBean teams;

        public TeamsBean getTeams() {
            return teams;
        }

        public void setTeams(TeamsBean teams) {
            this.teams = teams;
        }

        /**
         * Page number, page count and the teams of this page.
         */
        public static class TeamsBean {

            /**
             * These are primitive ints, so an unset page number or count reads as 0 rather than
             * null; a fresh TeamsBean reports current 0 and pages 0.
             */
            private int current;
            private int pages;
            /**
             * The list is stored and returned as the same object, with no copy.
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
             * One team, whether it has sub teams or sub roles, and whether look and manage are selected.
             */
            public static class RecordsBean {

                /**
                 * hasChildren and hasChildrenRole are separate flags, so a row can report sub
                 * roles without sub teams or the reverse; both read false when never set.
                 */
                private boolean hasChildren;
                private boolean hasChildrenRole;
                private String id;
                /**
                 * Holds the id of another team as text; nothing here checks that it matches the id
                 * of any row.
                 */
                private String parentId;
                /**
                 * Like the other boolean fields, these default to false, so a row whose flags were
                 * never set reads as unselected for both look and manage.
                 */
                private boolean lookSelect;
                private boolean managerSelect;
                private String teamName;

                public boolean isHasChildren() {
                    return hasChildren;
                }

                public void setHasChildren(boolean hasChildren) {
                    this.hasChildren = hasChildren;
                }

                public boolean isHasChildrenRole() {
                    return hasChildrenRole;
                }

                public void setHasChildrenRole(boolean hasChildrenRole) {
                    this.hasChildrenRole = hasChildrenRole;
                }

                public String getId() {
                    return id;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isLookSelect() {
                    return lookSelect;
                }

                public void setLookSelect(boolean lookSelect) {
                    this.lookSelect = lookSelect;
                }

                public boolean isManagerSelect() {
                    return managerSelect;
                }

                public void setManagerSelect(boolean managerSelect) {
                    this.managerSelect = managerSelect;
                }

                public String getTeamName() {
                    return teamName;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }
            }
        }
    }
}
