/*
 * Holds the registration form of a site as plain strings, one setter per field, so it can be
 * filled piece by piece and passed whole through an Intent or Bundle because it is Serializable.
 * Nothing is parsed or validated. Dates, the area code and the coordinates are kept exactly as
 * given, and any unset field is null.
 */
package com.ng.site.bean;

import java.io.Serializable;

/**
 * Site registration form filled in step by step.
 */
public class UserRegisterModel implements Serializable {

    private String projectName;
    private String projectType;
    private String projectState;
    /**
     * The dates are free strings. Neither their format nor the order of start before end is
     * checked here.
     */
    private String startDate;
    private String endDate;
    private String managerName;
    private String managerPhone;
    private String address;
    /**
     * Kept apart from the address text, as its own string.
     */
    private String areaCode;
    /**
     * The latitude and longitude are strings. Any conversion to numbers, and any range check, is
     * left to whoever reads them.
     */
    private String lat;
    private String lng;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
