package com.ng.site.bean;

import java.io.Serializable;

/**
 * Audit state of a quality or safety record: its number and the audit status value.
 */
public class AuditStatusBeanX implements Serializable {

    private AuditStatusBean auditStatus;
    private String number;

    public AuditStatusBean getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(AuditStatusBean auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The audit status value.
     */
    public static class AuditStatusBean implements Serializable {

        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
