/*
 * Carries a single project training record inside an envelope of code, messages and request id.
 * The record holds an id, date, duration and content as strings and a list of picture strings,
 * each stored and returned unchanged.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope of one project training.
 */
public class QualitySafetyModel {

    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * A single record rather than a page; it is null until set.
     */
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
     * One training: date, duration, content and pictures.
     */
    public static class DataBean {

        /**
         * These fields match QualitySafeListModel.DataBean.RecordsBean one for one, but the two
         * types share no parent, so turning one into the other needs a field-by-field copy.
         */
        private String id;
        private String trainDate;
        /**
         * Date and duration are strings; no parsing or range check happens here.
         */
        private String trainDuration;
        private String trainContent;
        /**
         * Null until set. The getter returns this same list, so edits through it change the
         * record.
         */
        private List<String> trainPictures;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTrainDate() {
            return trainDate;
        }

        public void setTrainDate(String trainDate) {
            this.trainDate = trainDate;
        }

        public String getTrainDuration() {
            return trainDuration;
        }

        public void setTrainDuration(String trainDuration) {
            this.trainDuration = trainDuration;
        }

        public String getTrainContent() {
            return trainContent;
        }

        public void setTrainContent(String trainContent) {
            this.trainContent = trainContent;
        }

        public List<String> getTrainPictures() {
            return trainPictures;
        }

        public void setTrainPictures(List<String> trainPictures) {
            this.trainPictures = trainPictures;
        }
    }
}
