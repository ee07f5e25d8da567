package com.ng.site.bean;

/**
 * Event of the team picked for a geofence: list position, team name and team id.
 */
public class WorkBenchPlayClockUpEvent {

    public int position;
    private String teamName;
    private String teamId;

    public WorkBenchPlayClockUpEvent(int position, String teamName, String teamId) {
        this.position = position;
        this.teamName = teamName;
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamId() {
        return teamId;
    }
}
