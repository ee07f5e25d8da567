/*
 * Plain greenDAO entity with fourteen fields for one clock-in. It has the fields FaceClockVo holds
 * except the photo, plus team, client and team-user ids and the isConnected flag. greenDAO maps
 * the fields to columns in declaration order.
 */
package com.ng.site.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A clock-in record (type 1 in, 2 out). Serialised with Gson for the server, so the field names are
 * its JSON keys. isConnected marks records already sent.
 */
@Entity
public class PlayClockInfo {
    /**
     * autoincrement makes greenDAO declare the key AUTOINCREMENT, so SQLite never hands out the id
     * of a deleted record again. Leave it null on insert to get a new one.
     */
    @Id(autoincrement = true)
    private Long id;
    private String teamId;
    /**
     * A Long, while teamId and teamUserId are Strings, so Gson writes userId as a JSON number and,
     * by default, omits it when null.
     */
    private Long userId;
    /**
     * The two int fields and isConnected are primitives. They cannot be null, and a record made
     * with the empty constructor starts at 0, 0 and false.
     */
    private int type;
    private String clientId;
    private String lat;
    private String lng;
    private String playTime;
    private String teamUserId;
    private String projectId;
    private String idCard;
    private int playType;
    private String playAddress;
    private boolean isConnected;

    /**
     * Takes all fourteen fields in declaration order, id first and isConnected last.
     */
    public PlayClockInfo(Long id, String teamId, Long userId, int type, String clientId, String lat, String lng, String playTime, String teamUserId, String projectId, String idCard, int playType, String playAddress, boolean isConnected) {
        this.id = id;
        this.teamId = teamId;
        this.userId = userId;
        this.type = type;
        this.clientId = clientId;
        this.lat = lat;
        this.lng = lng;
        this.playTime = playTime;
        this.teamUserId = teamUserId;
        this.projectId = projectId;
        this.idCard = idCard;
        this.playType = playType;
        this.playAddress = playAddress;
        this.isConnected = isConnected;
    }

    public PlayClockInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPlayTime() {
        return this.playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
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

    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getPlayType() {
        return this.playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayAddress() {
        return this.playAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public boolean getIsConnected() {
        return this.isConnected;
    }

    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
