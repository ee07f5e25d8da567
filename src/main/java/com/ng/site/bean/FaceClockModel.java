/*
 * Gathers the fields of one clock-in request into a mutable holder filled by setters and read by
 * getters, with no validation. The caller must fill every needed field before passing it on.
 * Coordinates and time are carried as text, and the teams are a list of TeamUserClockModel kept by
 * reference.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Request body for a face clock-in: who, where, when, the face picture as Base64, the clock type and the teams
 * of the worker.
 */
public class FaceClockModel {

    private String idCard;
    /**
     * lat and lng are kept as text, so no rounding, parsing or range check happens here.
     */
    private String lat;
    private String lng;
    private String playAddress;
    /**
     * Holds the whole picture as one Base64 string, which takes about four characters for every
     * three bytes. A 300 KB image becomes about 400 KB of text in this object.
     */
    private String playImageBase64;
    private String playTime;
    /**
     * playType and type are separate primitive ints that read 0 until set. Nothing here ties one
     * to the other.
     */
    private int playType;
    private String projectId;
    private List<TeamUserClockModel> teamUsers;
    private int type;
    /**
     * A boxed Long, unlike the ints, so it can be null; unboxing a null into a long throws
     * NullPointerException.
     */
    private Long userId;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getPlayAddress() {
        return playAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public String getPlayImageBase64() {
        return playImageBase64;
    }

    public void setPlayImageBase64(String playImageBase64) {
        this.playImageBase64 = playImageBase64;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<TeamUserClockModel> getTeamUsers() {
        return teamUsers;
    }

    public void setTeamUsers(List<TeamUserClockModel> teamUsers) {
        this.teamUsers = teamUsers;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
