/*
 * Holds the fields of one new safety training entry as plain values, with a getter and setter for
 * each. Nothing is checked, converted or defaulted, so every field stays null until its setter
 * runs.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Request body for saving a safety training record: project, team user, content, date, duration and
 * picture urls.
 */
public class AddSafettEdyCatuiModel {

    private String projectId;
    private String teamUserId;
    private String trainContent;
    /**
     * Date and duration are kept as text, and nothing here parses them or checks their format.
     */
    private String trainDate;
    private String trainDuration;
    /**
     * The setter stores the list reference it is given and the getter hands that same list back,
     * so later changes by the caller show up here.
     */
    private List<String> trainPictures;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(String trainDuration) {
        this.trainDuration = trainDuration;
    }

    public List<String> getTrainPictures() {
        return trainPictures;
    }

    public void setTrainPictures(List<String> trainPictures) {
        this.trainPictures = trainPictures;
    }
}
