/*
 * Holds one set of dust-monitor readings, each stored as a String, so nothing here parses units or
 * checks ranges. Nothing is derived from the values. Unset readings read as null.
 */
package com.ng.site.bean;

/**
 * One dust-monitor reading pushed over MQTT.
 */
public class MqMessageModel {

    /**
     * Kept as text. A caller that draws or compares values must parse them and handle empty or
     * non-numeric text.
     */
    private String pm25;
    private String pm10;
    private String tsp;
    private String noise;
    private String temperature;
    /**
     * Like the other readings, it carries no unit here. Any unit sign is left to whatever displays
     * it.
     */
    private String humidity;
    private String windSpeed;
    private String windPower;
    private String pressure;

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getPm10() {
        return pm10;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public String getTsp() {
        return tsp;
    }

    public void setTsp(String tsp) {
        this.tsp = tsp;
    }

    public String getNoise() {
        return noise;
    }

    public void setNoise(String noise) {
        this.noise = noise;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getPressure() {
        return pressure;
    }
}
