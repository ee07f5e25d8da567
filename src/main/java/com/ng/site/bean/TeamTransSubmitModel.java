/*
 * Holds a single team id and two lists of ids. The setters store the caller's lists themselves
 * rather than copies, so changing such a list after setting it also changes this body. Unset lists
 * stay null.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Request body moving team members from other teams into one team.
 */
public class TeamTransSubmitModel {

    private String teamId;
    private List<String> teamIds;
    private List<String> teamUserIds;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public List<String> getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(List<String> teamIds) {
        this.teamIds = teamIds;
    }

    public List<String> getTeamUserIds() {
        return teamUserIds;
    }

    public void setTeamUserIds(List<String> teamUserIds) {
        this.teamUserIds = teamUserIds;
    }
}
