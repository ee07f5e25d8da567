package com.ng.site.greenbean;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

/**
 * A person whose face is registered locally: the user row of the server's team member list (field
 * names are its JSON keys) plus the ArcFace feature. The id is set to the userId, so registering a
 * user again replaces the row.
 */
@Entity
public class TeamInfo {
    @Id
    private Long id;
    private Long userId;
    private String userName;
    private String phone;
    private String headImage;
    private String idCard;
    private String teamUserId;
    private String projectId;
    private byte[] featureData;
    private String departureTime;
    private String statusTime;
    private String delFlag;

    /**
     * Filled by Gson from the server's "teamUsers"; for rows read from the database it is queried
     * on first access.
     */
    @ToMany(referencedJoinProperty = "userId")
    private List<TeamUsersInfo> teamUsers;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public TeamInfo(Long id, Long userId, String userName, String phone, String headImage, String idCard, String teamUserId, String projectId, byte[] featureData, String departureTime, String statusTime, String delFlag) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
        this.headImage = headImage;
        this.idCard = idCard;
        this.teamUserId = teamUserId;
        this.projectId = projectId;
        this.featureData = featureData;
        this.departureTime = departureTime;
        this.statusTime = statusTime;
        this.delFlag = delFlag;
    }

    public TeamInfo() {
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

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getTeamUserId() {
        return this.teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public byte[] getFeatureData() {
        return this.featureData;
    }

    public void setFeatureData(byte[] featureData) {
        this.featureData = featureData;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getStatusTime() {
        return this.statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * To-many relationship, resolved on first access. A list already set (by Gson) is returned as
     * it is.
     */
    public List<TeamUsersInfo> getTeamUsers() {
        if (teamUsers == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamUsersInfoDao targetDao = daoSession.getTeamUsersInfoDao();
            List<TeamUsersInfo> teamUsersNew = targetDao._queryTeamInfo_TeamUsers(id);
            synchronized (this) {
                if (teamUsers == null) {
                    teamUsers = teamUsersNew;
                }
            }
        }
        return teamUsers;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
