/*
 * Plain holder of a response whose data is a list of entries, each pairing a job type with a
 * checked flag. The checked flag has a setter, so a screen can toggle an entry in place. getData
 * returns the stored list itself, so such changes are seen by every holder of this object.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data lists the key jobs of a project.
 */
public class JobsModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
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
     * One job type and whether it is chosen.
     */
    public static class DataBean {

        /**
         * Primitive, so an entry whose flag was never set starts unchecked.
         */
        private boolean checked;
        private JobTypeBean jobType;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public JobTypeBean getJobType() {
            return jobType;
        }

        public void setJobType(JobTypeBean jobType) {
            this.jobType = jobType;
        }

        /**
         * Job type text.
         */
        public static class JobTypeBean {

            /**
             * code and desc are independent strings. Nothing keeps them matched or non-null.
             */
            private String code;
            private String desc;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
