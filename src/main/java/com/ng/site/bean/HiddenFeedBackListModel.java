/*
 * Wraps the usual status fields around a DataBean that pairs per-level count strings and a total
 * with a PageBean. The page holds its number, its page count and a list of RecordsBean hidden
 * dangers, and each record nests a HiddenLevelBean for its level text. Every layer stores and
 * returns references as set, with no checks, so a reader must null-check each step, for example in
 * getData().getPage().getRecords().
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data holds the counts of hidden dangers per level and one page of them.
 */
public class HiddenFeedBackListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, so check it before reading counts or the page.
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
     * Counts per level, the total and one page of hidden dangers.
     */
    public static class DataBean {

        /**
         * The four level counts and the total are Strings, so summing or comparing them needs
         * parsing, and Integer.parseInt throws NumberFormatException on null or blank text.
         * Nothing here checks that total matches the level counts.
         */
        private String commonly;
        private String extraLarge;
        private String major;
        private String more;
        /**
         * The counts are held apart from the page's records, so they need not equal the number of
         * records in this page.
         */
        private PageBean page;
        private String total;

        public String getCommonly() {
            return commonly;
        }

        public void setCommonly(String commonly) {
            this.commonly = commonly;
        }

        public String getExtraLarge() {
            return extraLarge;
        }

        public void setExtraLarge(String extraLarge) {
            this.extraLarge = extraLarge;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Page number, page count and the hidden dangers of this page.
         */
        public static class PageBean {

            /**
             * current and pages read 0 until set, so a test such as current < pages is false on an
             * unfilled page.
             */
            private int current;
            private int pages;
            /**
             * Null, not empty, until set, and returned by reference.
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
             * One hidden danger: time, description, level, location, picture urls, id, project and reporter.
             */
            public static class RecordsBean {

                /**
                 * createTime is text, so ordering or formatting by date needs parsing by the
                 * caller.
                 */
                private String createTime;
                private String hiddenDesc;
                /**
                 * The level is a nested object rather than a string, so reading its text takes
                 * getHiddenLevel().getDesc(), with a null check on the level first.
                 */
                private HiddenLevelBean hiddenLevel;
                private String hiddenLocation;
                /**
                 * Picture urls are kept by reference and may be null or empty, so check both
                 * before showing the first picture.
                 */
                private List<String> hiddenPic;
                private String id;
                private String projectName;
                private String userName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getHiddenDesc() {
                    return hiddenDesc;
                }

                public void setHiddenDesc(String hiddenDesc) {
                    this.hiddenDesc = hiddenDesc;
                }

                public HiddenLevelBean getHiddenLevel() {
                    return hiddenLevel;
                }

                public void setHiddenLevel(HiddenLevelBean hiddenLevel) {
                    this.hiddenLevel = hiddenLevel;
                }

                public String getHiddenLocation() {
                    return hiddenLocation;
                }

                public void setHiddenLocation(String hiddenLocation) {
                    this.hiddenLocation = hiddenLocation;
                }

                public List<String> getHiddenPic() {
                    return hiddenPic;
                }

                public void setHiddenPic(List<String> hiddenPic) {
                    this.hiddenPic = hiddenPic;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Level text.
                 */
                public static class HiddenLevelBean {

                    /**
                     * Only the text is carried, with no numeric level, so sorting by level cannot
                     * rely on this bean alone.
                     */
                    private String desc;

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }
                }
            }
        }
    }
}
