/*
 * Plain holder of a paged response of team rows. Besides the fields that describe each team, every
 * row carries three selection flags with setters, so screens can mark rows in place. getRecords
 * returns the stored list, so those marks stay on this object for as long as it is kept. Nothing
 * here checks current and pages against each other.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one page of teams of the project.
 */
public class MailPermiModel {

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
     * One page of teams: current page, page count and the team rows.
     */
    public static class DataBean {

        /**
         * The page these rows belong to, as given. A caller loading more rows can compare it with
         * pages; for example, current 3 with pages 3 leaves no later page.
         */
        private int current;
        private int pages;
        /**
         * Null until set. An empty page and an unset list are different states, and callers must
         * handle both.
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
         * One team row; the select flags are kept by the screens that pick teams.
         */
        public static class RecordsBean {

            private String id;
            /**
             * Links a row to its parent team by id only. The tree is not built here, so callers
             * match parentId to id themselves.
             */
            private String parentId;
            private String teamName;
            private boolean exitProject;
            /**
             * hasChildren and hasUser are plain flags as received. Nothing here checks them
             * against the rows actually loaded.
             */
            private boolean hasChildren;
            private boolean hasUser;
            /**
             * The three selection flags are independent and all start false. Setting one does not
             * clear the others.
             */
            private boolean select;
            private boolean lookSelect;
            private boolean managerSelect;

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

            public boolean isExitProject() {
                return exitProject;
            }

            public void setExitProject(boolean exitProject) {
                this.exitProject = exitProject;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            public void setHasChildren(boolean hasChildren) {
                this.hasChildren = hasChildren;
            }

            public boolean isHasUser() {
                return hasUser;
            }

            public void setHasUser(boolean hasUser) {
                this.hasUser = hasUser;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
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
        }
    }
}
