/*
 * Pairs a response envelope with a nested DataBean of seven string fields, one per reading, each
 * kept as text exactly as given to its setter, so any numeric comparison needs the caller to parse
 * the value first.
 */
package com.ng.site.bean;

/**
 * Response envelope whose data holds the alarm thresholds of the dust monitor readings.
 */
public class ConfigsModel {

    /**
     * Kept as a String, so checking the envelope's result means comparing text, not an integer.
     */
    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until setData; the per-reading values live only in this nested object, so a missing
     * data object means no thresholds at all.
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
     * Threshold per reading.
     */
    public static class DataBean {

        /**
         * Every threshold is a String, not a number: an unset field returns null, and a text such
         * as "12.5" must be parsed before comparing, so a parse failure surfaces at the caller,
         * not here.
         */
        private String noise;
        private String pm10;
        private String pm25;
        private String temperature;
        private String tsp;
        private String windPower;
        /**
         * Stored independently of windPower; nothing here links the two values.
         */
        private String windSpeed;

        public String getNoise() {
            return noise;
        }

        public void setNoise(String noise) {
            this.noise = noise;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTsp() {
            return tsp;
        }

        public void setTsp(String tsp) {
            this.tsp = tsp;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }
}
