/*
 * Plain greenDAO entity whose eleven fields map in declaration order onto the FACE_CLOCK_VO
 * columns that FaceClockVoDao writes and reads. The photo travels as a Base64 string and the
 * position as latitude and longitude text.
 */
package com.ng.site.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A face clock-in stored while offline; its id is the time it was taken in milliseconds and links
 * the TeamUserVo rows of the same clock-in.
 */
@Entity
public class FaceClockVo {
    /**
     * When this is left null before an insert, SQLite picks a row id and FaceClockVoDao writes it
     * back here. A set id is stored as given, so a plain insert that reuses an id already in the
     * table fails on the primary key.
     */
    @Id
    private Long id;
    private Long userId;
    /**
     * The two int fields have NOT NULL columns; an object whose type was never set stores 0.
     */
    private int type;
    private String playImageBase64;
    private String lat;
    private String lng;
    private String playTime;
    private String projectId;
    private String idCard;
    private int playType;
    private String playAddress;

    /**
     * Parameter order must match the cursor offsets FaceClockVoDao.readEntity passes, from id at
     * offset 0 to playAddress at offset 10.
     */
    public FaceClockVo(Long id, Long userId, int type, String playImageBase64, String lat, String lng, String playTime, String projectId, String idCard, int playType, String playAddress) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.playImageBase64 = playImageBase64;
        this.lat = lat;
        this.lng = lng;
        this.playTime = playTime;
        this.projectId = projectId;
        this.idCard = idCard;
        this.playType = playType;
        this.playAddress = playAddress;
    }

    /**
     * Leaves every object field null and both int fields 0.
     */
    public FaceClockVo() {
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

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayImageBase64() {
        return this.playImageBase64;
    }

    public void setPlayImageBase64(String playImageBase64) {
        this.playImageBase64 = playImageBase64;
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
}
