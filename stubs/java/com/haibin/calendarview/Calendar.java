// Stand-in for the haibin CalendarView library (com.haibin.calendarview, not served by a registry): one day of the calendar with its marks.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * This stub keeps only the date and its marks. The library's Calendar also carries lunar, week and
 * current-day data, none of which exist here.
 */
public final class Calendar implements Serializable {
    private int year;
    // 1..12
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme) || (schemes != null && !schemes.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Calendar) {
            Calendar other = (Calendar) o;
            return other.year == year && other.month == month && other.day == day;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    /**
     * yyyyMMdd, the key of the map given to CalendarView.setSchemeDate.
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
    }

    /**
     * The library's Scheme also holds a type and further data. This stub keeps only the colour and
     * the text.
     */
    public static final class Scheme implements Serializable {
        private int shcemeColor;
        private String scheme;

        public Scheme() {
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public void setShcemeColor(int shcemeColor) {
            this.shcemeColor = shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }
}
