/*
 * One greenDAO row that ties a user id to team identifiers, with the matching TeamInfo loaded
 * lazily through userId. getTeamInfo works only after a DaoSession has been injected through
 * __setDaoSession, which TeamUsersInfoDao.attachEntity does for the entities it attaches. The
 * loaded TeamInfo is cached together with the key it came from, and it is reused until userId
 * changes.
 */
package com.ng.site.greenbean;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * Links a registered user (TeamInfo, by userId) to a team, listed under selectTeamId: a team id or
 * the project id.
 */
@Entity
public class TeamUsersInfo {
    /**
     * Null until the row is inserted, when updateKeyAfterInsert copies the SQLite row id in.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Join column for teamInfo; getTeamInfo loads the TeamInfo whose key equals this value.
     */
    private Long userId;
    private String teamId;
    private String teamUserId;
    private String selectTeamId;

    @ToOne(joinProperty = "userId")
    private TeamInfo teamInfo;
    /**
     * The userId value that teamInfo was loaded for; null means nothing has been loaded yet.
     */
    private transient Long teamInfo__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public TeamUsersInfo(Long id, Long userId, String teamId, String teamUserId, String selectTeamId) {
        this.id = id;
        this.userId = userId;
        this.teamId = teamId;
        this.teamUserId = teamUserId;
        this.selectTeamId = selectTeamId;
    }

    public TeamUsersInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getSelectTeamId() {
        return this.selectTeamId;
    }

    public void setSelectTeamId(String selectTeamId) {
        this.selectTeamId = selectTeamId;
    }

    /** To-one relationship, resolved on first access. */
    public TeamInfo getTeamInfo() {
        Long __key = this.userId;
        // Changing userId makes the next call reload. With a null userId, resolvedKey is stored as
        // null again, so the load repeats on every call.
        if (teamInfo__resolvedKey == null || !teamInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached for an instance built with new that this DAO has never attached.
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamInfoDao targetDao = daoSession.getTeamInfoDao();
            TeamInfo teamInfoNew = targetDao.load(__key);
            // Both fields are written together under the entity's lock, so the cached object and
            // its key are replaced as a pair.
            synchronized (this) {
                teamInfo = teamInfoNew;
                teamInfo__resolvedKey = __key;
            }
        }
        return teamInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
