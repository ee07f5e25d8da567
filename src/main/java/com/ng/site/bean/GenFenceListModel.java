/*
 * Wraps the status code, messages and request id around a DataBean page, which carries the page
 * number, the page count and a list of RecordsBean regions. Every level is mutable getter/setter
 * state kept by reference. Only RecordsBean implements Serializable, so a single region can be
 * serialized on its own, while the envelope and the page cannot.
 */
package com.ng.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose data is one page of the clock-in regions (geofences) of a project.
 */
public class GenFenceListModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page number, page count and the regions of this page.
     */
    public static class DataBean {

        /**
         * current and pages read 0 until set. A test such as current < pages gives false when both
         * are 0, so an unfilled page looks like the last one; with current 2 and pages 5 the same
         * test is true.
         */
        private int current;
        private int pages;
        /**
         * Null, not empty, until set, and shared by reference with whoever reads it.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One region: centre, area codes, name, id, points, radius and the teams it applies to; passed as a
         * Serializable extra.
         */
        public static class RecordsBean implements Serializable {

            /**
             * center and points are plain Strings. Their coordinate format is whatever was set,
             * and no parsing or checking happens here.
             */
            private String center;
            private String city;
            private String citycode;
            private String district;
            /**
             * forAllTeam is false until set. The flag, teamIdList and teams are separate fields,
             * and nothing here keeps them consistent with one another.
             */
            private boolean forAllTeam;
            private String gname;
            private String id;
            private String points;
            private String province;
            /**
             * An int, so a fractional radius cannot be stored; it is 0 until set.
             */
            private int radius;
            /**
             * Serialization writes both lists along with the other fields, so it succeeds only if
             * the list objects and their elements are serializable. No serialVersionUID is
             * declared, so the JVM derives one from the class shape, and adding or renaming a
             * field stops older serialized data from being read.
             */
            private List<String> teamIdList;
            /**
             * Team objects are held by reference. An object in memory shares them with whoever set
             * the list, while a deserialized copy gets new team instances.
             */
            private List<TeamMoreSelectModel> teams;

            public String getCenter() {
                return center;
            }

            public void setCenter(String center) {
                this.center = center;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public boolean isForAllTeam() {
                return forAllTeam;
            }

            public void setForAllTeam(boolean forAllTeam) {
                this.forAllTeam = forAllTeam;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getRadius() {
                return radius;
            }

            public void setRadius(int radius) {
                this.radius = radius;
            }

            public List<String> getTeamIdList() {
                return teamIdList;
            }

            public void setTeamIdList(List<String> teamIdList) {
                this.teamIdList = teamIdList;
            }

            public List<TeamMoreSelectModel> getTeams() {
                return teams;
            }

            public void setTeams(List<TeamMoreSelectModel> teams) {
                this.teams = teams;
            }
        }
    }
}
