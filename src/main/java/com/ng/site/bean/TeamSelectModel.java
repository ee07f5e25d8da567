package com.ng.site.bean;

/**
 * A picked team; also posted as the event of the picked team.
 */
public class TeamSelectModel {

    private String teamId;
    private String teamName;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
