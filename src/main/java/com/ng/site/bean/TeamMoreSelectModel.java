/*
 * Team id and name pair, set and read with no checks. It implements Serializable without declaring
 * serialVersionUID, so Java derives one from the class shape, and adding or removing fields can
 * stop older serialized forms from being read.
 */
package com.ng.site.bean;

import java.io.Serializable;

/**
 * A team picked in the multiple team selection.
 */
public class TeamMoreSelectModel implements Serializable {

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
