// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by a registry): time picker built from Android's DatePicker and TimePicker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * setType decides the widgets: year/month/day a DatePicker, hours/minutes a TimePicker. Fields
 * that are not picked keep the value of the initial date (setDate, else now).
 */
public class TimePickerView extends BasePickerView {
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private Calendar mInitDate;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContentView() {
        boolean[] type = mPickerOptions.type;
        mInitDate = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            mInitDate.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (type[0] || type[1] || type[2]) {
            mDatePicker = new DatePicker(context);
            if (mPickerOptions.startDate != null) {
                mDatePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
            }
            if (mPickerOptions.endDate != null) {
                mDatePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
            }
            mDatePicker.updateDate(mInitDate.get(Calendar.YEAR), mInitDate.get(Calendar.MONTH), mInitDate.get(Calendar.DAY_OF_MONTH));
            layout.addView(mDatePicker);
        }
        if (type[3] || type[4]) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(true);
            mTimePicker.setHour(mInitDate.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(mInitDate.get(Calendar.MINUTE));
            layout.addView(mTimePicker);
        }
        return layout;
    }

    /**
     * Hands the picked time to the select listener, with the view passed to show(View).
     */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar picked = (Calendar) mInitDate.clone();
        if (mDatePicker != null) {
            picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            // The wheels only reach the days of setRangDate.
            picked.setTimeInMillis(Math.max(mDatePicker.getMinDate(), Math.min(mDatePicker.getMaxDate(), picked.getTimeInMillis())));
        }
        if (mTimePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
            picked.set(Calendar.MINUTE, mTimePicker.getMinute());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
    }
}
