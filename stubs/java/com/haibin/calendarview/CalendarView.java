// Stand-in for the haibin CalendarView library (com.haibin.calendarview, not served by a registry): a month grid of Android TextViews.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Shows one month (weeks start on Sunday) with the marks of setSchemeDate. A tapped day is
 * reported with isClick true; a month change selects its first day (today in the current month)
 * and reports it with isClick false, as does scrollToCalendar.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called here, as the stub has no date range; the library calls it when a chosen day
         * lies outside its minimum and maximum dates.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mCurrentDay;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelectedCalendar;
    private Map<String, Calendar> mSchemeDatesMap;
    private OnCalendarSelectListener mCalendarSelectListener;
    private final LinearLayout mMonthGrid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Attributes reach only LinearLayout; the library reads its calendar styling, such as week
        // start and colours, from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDay = newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelectedCalendar = mCurrentDay;
        mShownYear = mCurrentDay.getYear();
        mShownMonth = mCurrentDay.getMonth();

        LinearLayout weekBar = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setText(weekDay);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        mMonthGrid = new LinearLayout(context);
        mMonthGrid.setOrientation(VERTICAL);
        addView(mMonthGrid);
        showMonth();
    }

    public int getCurYear() {
        return mCurrentDay.getYear();
    }

    public int getCurMonth() {
        return mCurrentDay.getMonth();
    }

    public int getCurDay() {
        return mCurrentDay.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /**
     * Marks the days found in the map, keyed by Calendar.toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDatesMap = schemeDates;
        mSelectedCalendar = withScheme(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth(), mSelectedCalendar.getDay());
        showMonth();
    }

    public void scrollToCalendar(int year, int month, int day) {
        // Any date is taken without checks; the library ignores a date that is invalid or outside
        // its range.
        mSelectedCalendar = withScheme(year, month, day);
        mShownYear = year;
        mShownMonth = month;
        showMonth();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, false);
        }
    }

    public void scrollToNext() {
        changeMonth(1);
    }

    public void scrollToPre() {
        changeMonth(-1);
    }

    private void changeMonth(int delta) {
        int index = mShownYear * 12 + mShownMonth - 1 + delta;
        mShownYear = index / 12;
        mShownMonth = index % 12 + 1;
        if (mShownYear == mCurrentDay.getYear() && mShownMonth == mCurrentDay.getMonth()) {
            mSelectedCalendar = withScheme(mShownYear, mShownMonth, mCurrentDay.getDay());
        } else {
            mSelectedCalendar = withScheme(mShownYear, mShownMonth, 1);
        }
        showMonth();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, false);
        }
    }

    private void onDayClick(int day) {
        mSelectedCalendar = withScheme(mShownYear, mShownMonth, day);
        showMonth();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, true);
        }
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * The day with the marks the scheme map holds for it.
     */
    private Calendar withScheme(int year, int month, int day) {
        Calendar calendar = newCalendar(year, month, day);
        Calendar marked = mSchemeDatesMap == null ? null : mSchemeDatesMap.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
            calendar.setSchemeColor(marked.getSchemeColor());
            calendar.setSchemes(marked.getSchemes());
        }
        return calendar;
    }

    private void showMonth() {
        mMonthGrid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int daysInMonth = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int column = 0; column < 7; column++) {
                int day = row * 7 + column - offset + 1;
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                if (day >= 1 && day <= daysInMonth) {
                    fillDay(cell, withScheme(mShownYear, mShownMonth, day));
                }
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            mMonthGrid.addView(week);
        }
    }

    private void fillDay(LinearLayout cell, Calendar calendar) {
        TextView dayText = new TextView(getContext());
        dayText.setText(String.valueOf(calendar.getDay()));
        dayText.setGravity(Gravity.CENTER);
        if (calendar.equals(mCurrentDay)) {
            // Today's red text and, below, the selection tint are fixed; the library lets both
            // colours be set through attributes or setters.
            dayText.setTextColor(Color.RED);
        }
        cell.addView(dayText);
        if (calendar.hasScheme()) {
            TextView schemeText = new TextView(getContext());
            schemeText.setText(schemeText(calendar));
            schemeText.setTextColor(Color.WHITE);
            schemeText.setBackgroundColor(calendar.getSchemeColor());
            schemeText.setGravity(Gravity.CENTER);
            cell.addView(schemeText);
        }
        if (calendar.equals(mSelectedCalendar)) {
            cell.setBackgroundColor(0x503F7FE4);
        }
        final int day = calendar.getDay();
        cell.setOnClickListener(v -> onDayClick(day));
    }

    private static String schemeText(Calendar calendar) {
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            return calendar.getScheme();
        }
        StringBuilder text = new StringBuilder();
        for (Calendar.Scheme scheme : calendar.getSchemes()) {
            if (!TextUtils.isEmpty(scheme.getScheme())) {
                text.append(scheme.getScheme());
            }
        }
        return text.toString();
    }
}
