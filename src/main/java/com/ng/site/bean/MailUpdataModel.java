package com.ng.site.bean;

/**
 * Event telling that the members of a team changed; carries the team id.
 */
public class MailUpdataModel {

    private String teamId;

    public MailUpdataModel(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }
}
