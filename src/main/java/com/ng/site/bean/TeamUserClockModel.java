/*
 * Holds a team id and a team member id as strings and the user id as a boxed Long. userId can
 * therefore be null, and unboxing it into a long throws NullPointerException while it is unset.
 */
package com.ng.site.bean;

/**
 * One team link of a face clock-in request.
 */
public class TeamUserClockModel {

    private String teamId;
    private String teamUserId;
    private Long userId;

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
