/*
 * Carries a picked place in one object so its parts travel together: a city id, place text, and
 * latitude and longitude as strings.
 */
package com.ng.site.bean;

public class MapToAdressEventBus {
    private String areaCityId;
    private String sitePlace = "";
    private String lat = "";
    private String lng = "";

    /**
     * This is the only constructor and it assigns all four fields, so the empty-string defaults
     * above are always replaced. Passing null stores null.
     */
    public MapToAdressEventBus(String areaCityId, String sitePlace, String lat, String lng) {
        this.areaCityId = areaCityId;
        this.sitePlace = sitePlace;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAreaCityId() {
        return areaCityId;
    }

    public void setAreaCityId(String areaCityId) {
        this.areaCityId = areaCityId;
    }

    public String getSitePlace() {
        return sitePlace;
    }

    public void setSitePlace(String sitePlace) {
        this.sitePlace = sitePlace;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
