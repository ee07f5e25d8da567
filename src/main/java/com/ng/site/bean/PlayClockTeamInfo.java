/*
 * Holds a locally registered face record: identity and contact strings, project and status
 * strings, the raw face feature bytes, and the list of the user's team links. Every accessor
 * stores or returns its field as given, with no validation or copying.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * A locally registered face with the team links of its user, read from the database.
 */
public class PlayClockTeamInfo {

    /**
     * id and userId are boxed Longs, so they can be null; unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long id;
    private Long userId;
    private String userName;
    private String phone;
    private String headImage;
    private String idCard;
    /**
     * teamUserId and projectId are strings here, not Long like the two ids above, so comparing
     * them with those ids needs a conversion.
     */
    private String teamUserId;
    private String projectId;
    /**
     * The two time fields and delFlag are plain strings; nothing here parses or checks their
     * format.
     */
    private String departureTime;
    private String statusTime;
    private String delFlag;
    /**
     * The getter returns this array itself, so writing into its bytes changes the stored feature
     * data. It is null until set.
     */
    private byte[] featureData;
    /**
     * Null until set; the getter returns the stored list reference, so changes through it affect
     * this record.
     */
    private List<TeamUsersInfoModel> teamUsers;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public byte[] getFeatureData() {
        return featureData;
    }

    public void setFeatureData(byte[] featureData) {
        this.featureData = featureData;
    }

    public List<TeamUsersInfoModel> getTeamUsers() {
        return teamUsers;
    }

    public void setTeamUsers(List<TeamUsersInfoModel> teamUsers) {
        this.teamUsers = teamUsers;
    }
}
