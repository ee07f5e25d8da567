/*
 * Holds one response that lists the workbench operations in three levels. data is a list of
 * groups, each group has a type and a list of entries, and each entry pairs one operation (a
 * numeric code, a text and an icon) with a selected flag. The classes are only getters and setters
 * with no checks, so nothing stops a code from appearing twice or a group from being empty.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the workbench operations grouped by type.
 */
public class WorkBenchPermiModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * A list of groups rather than a single object, and null when absent.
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
     * One group of operations.
     */
    public static class DataBean {

        /**
         * The group type is a string label; this class does not check it against any set.
         */
        private String type;
        /**
         * May be null for a group with no operations.
         */
        private List<OperationsBean> operations;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<OperationsBean> getOperations() {
            return operations;
        }

        public void setOperations(List<OperationsBean> operations) {
            this.operations = operations;
        }

        /**
         * One operation and whether it is shown on the workbench.
         */
        public static class OperationsBean {

            private OperationBean operation;
            /**
             * Defaults to false when the response omits it, so an entry counts as unselected
             * unless it is set.
             */
            private boolean selected;

            public OperationBean getOperation() {
                return operation;
            }

            public void setOperation(OperationBean operation) {
                this.operation = operation;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Operation code, text and icon.
             */
            public static class OperationBean {

                /**
                 * The numeric code is an int that defaults to 0 when absent, so 0 cannot tell a
                 * missing code apart from a real code of 0.
                 */
                private int value;
                private String desc;
                /**
                 * The icon is a string and is not resolved here.
                 */
                private String icon;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }
    }
}
