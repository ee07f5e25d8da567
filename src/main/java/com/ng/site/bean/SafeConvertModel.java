package com.ng.site.bean;

/**
 * One bar of the alarm chart: the x label with the counts of the two alarm groups. A missing
 * count is stored as 0.
 */
public class SafeConvertModel {

    private String x;
    private float y1;
    private float y2;

    public SafeConvertModel(String x, Float y1, Float y2) {
        this.x = x;
        this.y1 = y1 == null ? 0 : y1;
        this.y2 = y2 == null ? 0 : y2;
    }

    public String getX() {
        return x;
    }

    public float getY1() {
        return y1;
    }

    public float getY2() {
        return y2;
    }
}
