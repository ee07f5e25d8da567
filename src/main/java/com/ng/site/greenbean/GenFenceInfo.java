/*
 * Plain greenDAO entity whose eleven fields map in declaration order onto the GEN_FENCE_INFO
 * columns handled by GenFenceInfoDao. The fence shape is held as text in center and points,
 * together with an integer radius, alongside province, city, city code and district text.
 */
package com.ng.site.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A geofence of a site and team. Also the item type of the server's fence list (field names are
 * its JSON keys) and the EventBus event that hands a picked fence to the region screens.
 */
@Entity
public class GenFenceInfo {
    /**
     * Null until inserted, when GenFenceInfoDao stores the row id SQLite assigns. A fence parsed
     * from the server list keeps whatever id the JSON carried, or null.
     */
    @Id
    private Long id;
    private String siteId;
    private String teamId;
    private String center;
    /**
     * The only primitive field, so its column is NOT NULL and a fence built without a radius holds
     * 0.
     */
    private int radius;
    private String points;
    private String province;
    private String city;
    private String citycode;
    private String district;
    private String gname;

    /**
     * Parameter order must match GenFenceInfoDao.readEntity, which passes id from offset 0 through
     * gname at offset 10.
     */
    public GenFenceInfo(Long id, String siteId, String teamId, String center, int radius, String points, String province, String city, String citycode, String district, String gname) {
        this.id = id;
        this.siteId = siteId;
        this.teamId = teamId;
        this.center = center;
        this.radius = radius;
        this.points = points;
        this.province = province;
        this.city = city;
        this.citycode = citycode;
        this.district = district;
        this.gname = gname;
    }

    /**
     * Leaves id and every String field null and radius 0.
     */
    public GenFenceInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getCenter() {
        return this.center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public int getRadius() {
        return this.radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getPoints() {
        return this.points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return this.citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getGname() {
        return this.gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
}
