/*
 * Lists recording files with a one-based index, a start~stop clock range and a duration text.
 * convert passes the stop and start times to getTime. getTime builds its hours, minutes and
 * seconds from the millisecond difference between its two dates. Rows where either time is null
 * get only the index.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ng.site.R;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BackListAdapter  extends BaseQuickAdapter<EZDeviceRecordFile , BaseViewHolder> {

    Context mContext;


    public BackListAdapter(int layoutResId, List<EZDeviceRecordFile> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;

    }

    @Override
    protected void convert(BaseViewHolder holder, EZDeviceRecordFile item) {
        // The adapter position is zero-based, so 1 is added; the first row shows "1".
        holder.setText(R.id.tv_postion,""+(holder.getAdapterPosition()+1));
       // When either time is null the two time fields are left as they are.
       if(item.getStartTime()!=null&&item.getStopTime()!=null) {
           holder.setText(R.id.tv_time_dian,CalenderChange(item.getStartTime())+"~"+CalenderChange(item.getStopTime()));
           holder.setText(R.id.tv_time,getTime(item.getStopTime().getTime(),item.getStartTime().getTime()));
       }

    }
    /**
     * Fields are not zero-padded, so 9:05:03 shows as "9:5:3".
     */
    private String CalenderChange(Calendar c) {
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        return hour + ":" + minute + ":" + second;
    }

    /**
     * date1 must be the later time; if it is earlier, the difference is negative and so are the
     * fields.
     */
    public static String getTime(Date date1, Date date2) {
        long diff = date1.getTime() - date2.getTime();
        Calendar c1 = dataToCalendar(date1);
        Calendar c2 = dataToCalendar(date2);
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        int month  = c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
        if(c1.get(Calendar.DAY_OF_MONTH) - c2.get(Calendar.DAY_OF_MONTH) < 0) {
            month = month - 1;
            c1.add(Calendar.MONTH, -1);
            int dayc2 =c1.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if(month<0){
            month=(month+12);
            year1=(year1-1);
        }
        month=month%12;
        // Example: a difference of 3725000 ms gives day 0, hour 1, min 2 and sec 5, returned as
        // "1小时2分5秒". Whole days are subtracted but not shown, so 90000000 ms gives "1小时0分0秒".
        long day   = diff / (1000 * 60 * 60 * 24);
        long hour  = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min   = ((diff - day * (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long sec   =  diff/1000-day*24*60*60-hour*60*60-min*60;
        return hour + "小时" + min + "分" + sec + "秒";
    }
    //date 转换成Calendar
    public static Calendar dataToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}
