/*
 * Carries one stored link between a user and a team as plain mutable state: two numeric keys and
 * three text team fields, each read and written through a getter and setter with no checks or
 * defaults.
 */
package com.ng.site.bean;

/**
 * One team link of a registered face, read from the database.
 */
public class TeamUsersInfoModel {

    /**
     * Boxed Long, so an unset id stays null rather than 0.
     */
    private Long id;
    private Long userId;
    private String teamId;
    private String teamUserId;
    private String selectTeamId;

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

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    public String getSelectTeamId() {
        return selectTeamId;
    }

    public void setSelectTeamId(String selectTeamId) {
        this.selectTeamId = selectTeamId;
    }
}
