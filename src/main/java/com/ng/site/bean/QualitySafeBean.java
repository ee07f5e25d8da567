/*
 * Reports hidden-danger counts for safety and for quality side by side. An envelope of code,
 * messages and request id holds one data object, which holds a SafeBean and a MassBean. The two
 * inner classes have identical fields but are separate types with no shared parent, so code that
 * handles both must handle each one or convert between them. Each keeps its period counts as
 * strings plus a list of audit-status entries, and every accessor just stores or returns its
 * field.
 */
package com.ng.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of the quality and safety hidden-danger counts.
 */
public class QualitySafeBean {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * A single object rather than a list. It is null until set, so getData().getSafe() throws
     * NullPointerException if no data was set.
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
     * Counts of the safety and the quality items.
     */
    public static class DataBean {

        /**
         * Either part can be null on its own, so readers must check safe and mass separately. Only
         * these two parts are declared Serializable; DataBean and the envelope are not.
         */
        private SafeBean safe;
        private MassBean mass;

        public SafeBean getSafe() {
            return safe;
        }

        public void setSafe(SafeBean safe) {
            this.safe = safe;
        }

        public MassBean getMass() {
            return mass;
        }

        public void setMass(MassBean mass) {
            this.mass = mass;
        }

        /**
         * Safety counts: today, yesterday, last seven days, total and per audit status.
         */
        public static class SafeBean implements Serializable {

            /**
             * The period counts are strings. Summing today and yesterday, for example 3 and 5 into
             * 8, needs Integer.parseInt on each value first, which throws NumberFormatException on
             * null or non-numeric text.
             */
            private String today;
            private String yesterday;
            private String sevenDays;
            private String total;
            /**
             * AuditStatusBeanX is resolved from package com.ng.site.bean, since this file imports
             * no such type. The class of that name nested in QustionDetailModel.DataBean is not in
             * scope here.
             */
            private List<AuditStatusBeanX> auditStatus;

            public String getToday() {
                return today;
            }

            public void setToday(String today) {
                this.today = today;
            }

            public String getYesterday() {
                return yesterday;
            }

            public void setYesterday(String yesterday) {
                this.yesterday = yesterday;
            }

            public String getSevenDays() {
                return sevenDays;
            }

            public void setSevenDays(String sevenDays) {
                this.sevenDays = sevenDays;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<AuditStatusBeanX> getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(List<AuditStatusBeanX> auditStatus) {
                this.auditStatus = auditStatus;
            }
        }

        /**
         * Quality counts: today, yesterday, last seven days, total and per audit status.
         */
        public static class MassBean implements Serializable {

            /**
             * Mirrors SafeBean field for field, but nothing ties the two, so a field added to one
             * is absent from the other.
             */
            private String today;
            private String yesterday;
            private String sevenDays;
            private String total;
            /**
             * Null until set; the getter returns the stored list reference.
             */
            private List<AuditStatusBeanX> auditStatus;

            public String getToday() {
                return today;
            }

            public void setToday(String today) {
                this.today = today;
            }

            public String getYesterday() {
                return yesterday;
            }

            public void setYesterday(String yesterday) {
                this.yesterday = yesterday;
            }

            public String getSevenDays() {
                return sevenDays;
            }

            public void setSevenDays(String sevenDays) {
                this.sevenDays = sevenDays;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<AuditStatusBeanX> getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(List<AuditStatusBeanX> auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
