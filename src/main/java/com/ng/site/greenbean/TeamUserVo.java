/*
 * Plain data holder for the TEAM_USER_VO table: four fields, a full constructor used when rows are
 * loaded, and a getter and setter for each field.
 */
package com.ng.site.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A team link of an offline FaceClockVo; fId is that record's id.
 */
@Entity
public class TeamUserVo {
    /**
     * autoincrement = true gives a null id, on insert, a fresh value that was never used before.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Nothing in the table enforces that the referenced record exists.
     */
    private Long fId;
    private String teamId;
    private String teamUserId;

    public TeamUserVo(Long id, Long fId, String teamId, String teamUserId) {
        this.id = id;
        this.fId = fId;
        this.teamId = teamId;
        this.teamUserId = teamUserId;
    }

    public TeamUserVo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFId() {
        return this.fId;
    }

    public void setFId(Long fId) {
        this.fId = fId;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamUserId() {
        return this.teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }
}
