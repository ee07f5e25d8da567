/*
 * Carries a response envelope whose DataBean splits workers into two lists, with a count string
 * for each. A not-signed entry holds contract numbers only, while a signed entry holds full
 * contract records, each with its page picture URLs. Only the signed branch, from OkSignListBean
 * down to UrlListBean, implements Serializable, so a signed worker can be handed on by itself
 * while the envelope and the not-signed branch cannot be serialized. Every setter stores the
 * reference it is given, so lists are shared with the caller.
 */
package com.ng.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose data lists the workers of a team with and without a signed contract.
 */
public class ContractUserListV2Model {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; both worker lists sit under it.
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
     * Workers without a signed contract, workers with one, and both counts.
     */
    public static class DataBean {

        /**
         * notSignNum and okSignNum are set on their own; nothing here keeps them equal to the
         * sizes of their lists, so a list of 3 entries can sit next to a count of "5".
         */
        private List<NotSignListBean> notSignList;
        private String notSignNum;
        private List<OkSignListBean> okSignList;
        /**
         * Being a String, a count must be parsed before arithmetic; an unset count is null, not
         * "0".
         */
        private String okSignNum;

        public List<NotSignListBean> getNotSignList() {
            return notSignList;
        }

        public void setNotSignList(List<NotSignListBean> notSignList) {
            this.notSignList = notSignList;
        }

        public String getNotSignNum() {
            return notSignNum;
        }

        public void setNotSignNum(String notSignNum) {
            this.notSignNum = notSignNum;
        }

        public List<OkSignListBean> getOkSignList() {
            return okSignList;
        }

        public void setOkSignList(List<OkSignListBean> okSignList) {
            this.okSignList = okSignList;
        }

        public String getOkSignNum() {
            return okSignNum;
        }

        public void setOkSignNum(String okSignNum) {
            this.okSignNum = okSignNum;
        }

        /**
         * A worker without a signed contract, with the contracts in progress.
         */
        public static class NotSignListBean {

            /**
             * A primitive, 0 until set; it is the only status kept per worker in this branch,
             * while each signed contract in the other branch carries its own status.
             */
            private int contractStatus;
            /**
             * False until set, so an unset flag reads the same as an explicit false.
             */
            private boolean departure;
            /**
             * Null until set; its entries keep only a contract number, with no title, status or
             * URLs.
             */
            private List<ListBean> list;
            /**
             * teamId and teamName are independent strings; nothing here checks that they belong
             * together.
             */
            private String teamId;
            private String teamName;
            private String userId;
            private String userIdCard;
            private String userName;
            private String userPic;

            public int getContractStatus() {
                return contractStatus;
            }

            public void setContractStatus(int contractStatus) {
                this.contractStatus = contractStatus;
            }

            public boolean isDeparture() {
                return departure;
            }

            public void setDeparture(boolean departure) {
                this.departure = departure;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserIdCard() {
                return userIdCard;
            }

            public void setUserIdCard(String userIdCard) {
                this.userIdCard = userIdCard;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            /**
             * A contract number.
             */
            public static class ListBean {

                /**
                 * The only field of this entry, and this type is not Serializable, unlike
                 * ListBeanX in the signed branch.
                 */
                private String contractNo;

                public String getContractNo() {
                    return contractNo;
                }

                public void setContractNo(String contractNo) {
                    this.contractNo = contractNo;
                }
            }
        }

        /**
         * A worker with signed contracts; passed as a Serializable extra.
         */
        public static class OkSignListBean implements Serializable {

            /**
             * Repeats the worker fields of NotSignListBean but is a separate type with no
             * contractStatus, so moving a worker between the lists means copying fields by hand.
             */
            private boolean departure;
            /**
             * Every element type under this list is Serializable, so writing this object works
             * only if the List held here is itself of a serializable class such as ArrayList.
             */
            private List<ListBeanX> list;
            private String teamId;
            private String teamName;
            private String userId;
            private String userIdCard;
            private String userName;
            /**
             * A plain string; nothing here loads or checks it.
             */
            private String userPic;

            public boolean isDeparture() {
                return departure;
            }

            public void setDeparture(boolean departure) {
                this.departure = departure;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserIdCard() {
                return userIdCard;
            }

            public void setUserIdCard(String userIdCard) {
                this.userIdCard = userIdCard;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            /**
             * One signed contract: number, status, title, creation time, page picture urls and version.
             */
            public static class ListBeanX implements Serializable {

                private String contractNo;
                /**
                 * Per-contract status, 0 until set; one entry can carry a different value from
                 * another contract of the same worker.
                 */
                private int contractStatus;
                private String contractTitle;
                /**
                 * Kept as the text received; no date parsing is done here, so sorting by it sorts
                 * strings.
                 */
                private String createTime;
                /**
                 * Each entry holds one page picture URL; the list can be null, and its order is
                 * the order given to the setter.
                 */
                private List<UrlListBean> urlList;
                /**
                 * A per-contract copy of the ID card string, set apart from the worker's own
                 * userIdCard; nothing here makes them match.
                 */
                private String userIdCard;
                /**
                 * An int, 0 until set; nothing here compares versions between entries.
                 */
                private int version;

                public String getContractNo() {
                    return contractNo;
                }

                public void setContractNo(String contractNo) {
                    this.contractNo = contractNo;
                }

                public int getContractStatus() {
                    return contractStatus;
                }

                public void setContractStatus(int contractStatus) {
                    this.contractStatus = contractStatus;
                }

                public String getContractTitle() {
                    return contractTitle;
                }

                public void setContractTitle(String contractTitle) {
                    this.contractTitle = contractTitle;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public List<UrlListBean> getUrlList() {
                    return urlList;
                }

                public void setUrlList(List<UrlListBean> urlList) {
                    this.urlList = urlList;
                }

                public String getUserIdCard() {
                    return userIdCard;
                }

                public void setUserIdCard(String userIdCard) {
                    this.userIdCard = userIdCard;
                }

                public int getVersion() {
                    return version;
                }

                public void setVersion(int version) {
                    this.version = version;
                }

                /**
                 * Url of one contract page picture.
                 */
                public static class UrlListBean implements Serializable {

                    /**
                     * The URL text only; it is neither checked nor parsed here.
                     */
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
