/*
 * Models a project's base information as one DataBean with two parts: ProjectBean, which holds
 * name, dates, manager, location and nested type and state, and ProjectDetailBean, which holds
 * cost, scale, output, progress and pictures. Both type and state keep a code and a desc. Almost
 * every value, including dates, coordinates and money amounts, is a string stored as given, so any
 * parsing or arithmetic happens outside these classes. The single number is progress, an int that
 * defaults to 0 and is never range-checked.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of the base information of a project; data is also sent back when edited.
 */
public class SiteBaseInfoModel {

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
     * The project and its details.
     */
    public static class DataBean {

        /**
         * project and projectDetail are independent objects, and either can be null while the
         * other is set.
         */
        private ProjectBean project;
        private ProjectDetailBean projectDetail;

        public ProjectBean getProject() {
            return project;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public ProjectDetailBean getProjectDetail() {
            return projectDetail;
        }

        public void setProjectDetail(ProjectDetailBean projectDetail) {
            this.projectDetail = projectDetail;
        }

        /**
         * Project name, dates, manager, location, type and state.
         */
        public static class ProjectBean {

            private String id;
            private String projectName;
            /**
             * startDate and endDate are strings, and nothing checks that the start comes before
             * the end.
             */
            private String startDate;
            private String endDate;
            private String managerName;
            private String managerPhone;
            private String address;
            /**
             * areaCode is stored beside address but is not derived from it, so the two can
             * disagree.
             */
            private String areaCode;
            /**
             * lat and lng are strings; any numeric conversion, such as for placing the project on
             * a map, happens outside this class.
             */
            private String lat;
            private String lng;
            /**
             * ProjectTypeBean and ProjectStateBean have the same code and desc shape but are
             * distinct classes, so neither can stand in for the other.
             */
            private ProjectTypeBean projectType;
            private ProjectStateBean projectState;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getManagerName() {
                return managerName;
            }

            public void setManagerName(String managerName) {
                this.managerName = managerName;
            }

            public String getManagerPhone() {
                return managerPhone;
            }

            public void setManagerPhone(String managerPhone) {
                this.managerPhone = managerPhone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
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

            public ProjectTypeBean getProjectType() {
                return projectType;
            }

            public void setProjectType(ProjectTypeBean projectType) {
                this.projectType = projectType;
            }

            public ProjectStateBean getProjectState() {
                return projectState;
            }

            public void setProjectState(ProjectStateBean projectState) {
                this.projectState = projectState;
            }

            /**
             * Project type: code and text.
             */
            public static class ProjectTypeBean {

                /**
                 * code and desc are stored independently, and nothing checks that a given code
                 * matches its text.
                 */
                private String code;
                private String desc;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Project state: code and text.
             */
            public static class ProjectStateBean {

                private String code;
                private String desc;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }

        /**
         * Cost, scale, output, progress and pictures of the project.
         */
        public static class ProjectDetailBean {

            /**
             * cost and the two outputs are strings, so no sums or unit conversions are done here,
             * and a value such as "1.5" stays text.
             */
            private String cost;
            private String scale;
            /**
             * scaleData and scaleUnit are kept beside scale, and nothing here combines them into
             * one label or checks them against it.
             */
            private String scaleData;
            private String scaleUnit;
            private String monthOutput;
            private String totalOutput;
            /**
             * progress is a primitive int, so an unset value reads 0, the same as no progress at
             * all.
             */
            private int progress;
            /**
             * imgs keeps picture entries in stored order; it is null until set.
             */
            private List<String> imgs;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public String getScaleData() {
                return scaleData;
            }

            public void setScaleData(String scaleData) {
                this.scaleData = scaleData;
            }

            public String getScaleUnit() {
                return scaleUnit;
            }

            public void setScaleUnit(String scaleUnit) {
                this.scaleUnit = scaleUnit;
            }

            public String getMonthOutput() {
                return monthOutput;
            }

            public void setMonthOutput(String monthOutput) {
                this.monthOutput = monthOutput;
            }

            public String getTotalOutput() {
                return totalOutput;
            }

            public void setTotalOutput(String totalOutput) {
                this.totalOutput = totalOutput;
            }

            public int getProgress() {
                return progress;
            }

            /**
             * Any int is accepted, including negatives or values above 100, so callers that draw a
             * progress bar must clamp it themselves.
             */
            public void setProgress(int progress) {
                this.progress = progress;
            }

            /**
             * Returns the stored list itself rather than a copy, so edits made through it change
             * this object.
             */
            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
