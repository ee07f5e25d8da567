/*
 * Holds one certificate save request, filled and read field by field through setters and getters.
 * Nothing is checked, trimmed or converted here, so every field stays null until it is set, and
 * the values reach the request exactly as given.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Request body for saving a user's certificate: its number, level, name, type, validity dates, remark and
 * picture urls.
 */
public class AddCertificatModel {

    /**
     * Code, level, name and type are free strings; no allowed values are enforced in this class.
     */
    private String certCode;
    private String certLevel;
    private String certName;
    /**
     * The picture list is stored as passed in, not copied, so later changes to the caller's list
     * show up here.
     */
    private List<String> certPicture;
    private String certType;
    /**
     * Both dates are plain strings; neither their format nor the order of startDate before endDate
     * is checked here.
     */
    private String endDate;
    private String id;
    private String remark;
    private String startDate;
    private String userId;

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public String getCertLevel() {
        return certLevel;
    }

    public void setCertLevel(String certLevel) {
        this.certLevel = certLevel;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * Returns the stored list itself, so a caller that adds urls to it changes this request.
     */
    public List<String> getCertPicture() {
        return certPicture;
    }

    public void setCertPicture(List<String> certPicture) {
        this.certPicture = certPicture;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
