package com.ng.site.bean;

/**
 * Event of the team picked for face clock-in: team id, type and team name.
 */
public class WorkbenchFaceTeamIdModel {

    private String teamId;
    private int type;
    private String teamName;

    public WorkbenchFaceTeamIdModel(String teamId, int type, String teamName) {
        this.teamId = teamId;
        this.type = type;
        this.teamName = teamName;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getType() {
        return type;
    }

    public String getTeamName() {
        return teamName;
    }
}
