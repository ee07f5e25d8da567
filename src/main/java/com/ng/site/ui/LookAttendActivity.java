/*
 * Shows one team member's attendance for a month as marks on a calendar, with the punch records of
 * one day in a list below it. initView creates the presenter, which is stored through
 * setPresenter, and builds the list with a header whose tv_data shows the chosen day. initData
 * then reads teamUserId, yearMonth and day from the intent and requests both the month marks and
 * that day's records. success turns the month result into calendar marks, and playClockListsuccess
 * fills the list. After that, onCalendarSelect requests a day on a click or a month on a swipe,
 * sharing isfisrt, year and month with success.
 */
package com.ng.site.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.DotCalendarContract;
import com.ng.site.api.persenter.DotCalendPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DotCalendModel;
import com.ng.site.bean.PlayClockListModel;
import com.ng.site.ui.adapter.LookAttendAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookAttendActivity extends BaseActivity implements DotCalendarContract.View, CalendarView.OnCalendarSelectListener {
    View header;
    TextView tv_data;
    DotCalendarContract.Presenter presenter;
    String teamUserId;
    String yearMonth;
    String day;
    int year;
    int month;
    /**
     * Stays true until the first month result arrives. While it is true, success takes year and
     * month from the intent's yearMonth and scrolls to the intent's day, and onCalendarSelect
     * ignores selections that are not clicks.
     */
    boolean isfisrt = true;
    LookAttendAdapter attendAdapter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()//透明状态栏、透明导航栏
                .transparentNavigationBar()//透明导航栏
                .navigationBarAlpha(0.2f)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.cool_premi)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookattend;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("考勤情况");
        teamUserId = getIntent().getStringExtra("teamUserId");
        yearMonth = getIntent().getStringExtra("yearMonth");
        day=getIntent().getStringExtra("day");
        // The header label starts on the intent's day and is changed later only by a click in
        // onCalendarSelect.
        tv_data.setText(String.format("%s", day));
        presenter.getDotCalendar(teamUserId, yearMonth);
        presenter.getPlayClockList(teamUserId, day);
    }

    @Override
    public void success(DotCalendModel dotCalendModel) {
        DotCalendModel.DataBean data = dotCalendModel.getData();
        List<DotCalendModel.DataBean.AttendanceInfosBean> attendanceInfos = data.getAttendanceInfos();
        Map<String, Calendar> map = new HashMap<>();
        if (isfisrt) {
            // yearMonth is expected as yyyy-MM: characters 0 to 3 give the year and 5 to 6 the
            // month, so a month part of "07" parses to 7.
            year = Integer.parseInt(yearMonth.substring(0, 4));
            month = Integer.parseInt(yearMonth.substring(5, 7));
        }
        for (int i = 0; i < attendanceInfos.size(); i++) {
            // year and month hold the intent's yearMonth for the first result, and afterwards the last
            // month passed to onCalendarSelect. Each entry is keyed by its Calendar's toString, so
            // two infos for the same day keep only the last.
            map.put(getSchemeCalendar(year, month, attendanceInfos.get(i).getDay(), attendanceInfos.get(i)).toString(),
                    getSchemeCalendar(year, month, attendanceInfos.get(i).getDay(), attendanceInfos.get(i)));
        }
        mCalendarView.setSchemeDate(map);
        if (isfisrt) {
            isfisrt = false;
            // day has the form yyyy-MM-dd
            int mYear = Integer.parseInt(day.substring(0, 4));
            int mMonth = Integer.parseInt(day.substring(5, 7));
            int mDay = Integer.parseInt(day.substring(8, 10));
            // This runs only for the first result, so later month loads leave the calendar where
            // the user paged it.
            mCalendarView.scrollToCalendar(mYear, mMonth, mDay);
        }
        // The punch-day total and the month label come from the server result, not from the local
        // year and month.
        tv_2.setText(String.format("累计打卡: %s", data.getPlayTotalDayNum()));
        tv_year_moth.setText(String.format("%s", data.getYearMonth()));
    }

    /**
     * 考勤列表回调
     * @param playClockListModel
     */
    @Override
    public void playClockListsuccess(PlayClockListModel playClockListModel) {
        List<PlayClockListModel.DataBean> data = playClockListModel.getData();
        // An empty result sets the empty layout before the list is replaced, so a day with no
        // records shows calarder_empty_view instead of blank space.
        if (data.size() <= 0) {
            attendAdapter.setEmptyView(R.layout.calarder_empty_view);
        }
        attendAdapter.setNewInstance(data);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is filled only by setPresenter, and initData calls presenter
        // methods, so it must be set by then.
        new DotCalendPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        attendAdapter = new LookAttendAdapter(R.layout.item_playclocklist, null, this);
        mRecyclerView.setAdapter(attendAdapter);
        header = LayoutInflater.from(this).
                inflate(R.layout.recyclerview_header, mRecyclerView, false);
        // tv_data lives in the header, so it must be looked up here before initData writes to it.
        tv_data = header.findViewById(R.id.tv_data);
        mRecyclerView.addHeaderView(header);
    }

    @Override
    public void setPresenter(DotCalendarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds one mark for the given year, month and day with two schemes: an empty first one, and
     * a second whose text is the state's desc and whose color depends on the state's value. Values
     * 1, 2 and 3 each get their own color, and any other value leaves that color unset.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, DotCalendModel.DataBean.AttendanceInfosBean attendanceInfosBean) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.parseColor("#00FF00"));
        calendar.setScheme("");//标记需要
        List<Calendar.Scheme> schemes = new ArrayList<>();
        Calendar.Scheme scheme0 = new Calendar.Scheme();
        scheme0.setScheme("");
        Calendar.Scheme scheme2 = new Calendar.Scheme();
        if (attendanceInfosBean.getAttendanceState().getValue() == 1) {
            scheme2.setShcemeColor(Color.parseColor("#07C160"));
        } else if (attendanceInfosBean.getAttendanceState().getValue() == 2) {
            scheme2.setShcemeColor(Color.parseColor("#FFAA00"));
        } else if (attendanceInfosBean.getAttendanceState().getValue() == 3) {
            scheme2.setShcemeColor(Color.parseColor("#ffffff"));
        }
        scheme2.setScheme("" + attendanceInfosBean.getAttendanceState().getDesc());
        schemes.add(scheme0);
        schemes.add(scheme2);
        calendar.setSchemes(schemes);
        return calendar;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mCalendarView.setOnCalendarSelectListener(this);//日历点击事件
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stores the selected year and month in the fields, so the next success builds its marks
        // for this month instead of the intent's.
        year = calendar.getYear();
        month = calendar.getMonth();
        int day = calendar.getDay();
        String month1;
        // Pads to two digits so the strings match the yyyy-MM and yyyy-MM-dd forms parsed in
        // success: month 3 becomes "03", and month 12 stays "12".
        if (month < 10) {
            month1 = "0" + month;
        } else {
            month1 = month + "";
        }
        String day1;
        if (day < 10) {
            day1 = "0" + day;
        } else {
            day1 = day + "";
        }
        String dataTime = year + "" + "-" + month1 + "-" + day1;
        yearMonth = year + "" + "-" + month1;
        // A click loads that day's records and updates the header. A non-click selection, as when
        // paging months, reloads the month marks, but only after the first result has arrived.
        if (isClick) {//点击
            tv_data.setText(dataTime);
            presenter.getPlayClockList(teamUserId, dataTime);
        } else if (!isfisrt) {//滑动
            presenter.getDotCalendar(teamUserId, yearMonth);
            tv_year_moth.setText(yearMonth);
        }
    }
}
