/*
 * Shows a month calendar whose days carry counts, and below it a paged list of attendance records
 * for one team on one chosen day, filtered by one of two states picked from tabs in the list
 * header. initView reads projectId and teamId from the Intent, creates the presenter and builds
 * the list with its header. initData then asks for the current month's marks and page 1 of today's
 * records. Replies arrive in success (calendar marks) and playClockListsuccess (counts and rows),
 * and fail reports errors for both. Tab clicks, calendar taps and load-more share the fields
 * current, isloadModre, attendanceState, yearMonth and queryDateDay, which decide what the next
 * reply replaces or appends.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.LookStaticContract;
import com.ng.site.api.persenter.LookStaitcPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DaKaMingXiModel;
import com.ng.site.bean.PlayClockCalendarModel;
import com.ng.site.ui.adapter.StaticAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookStaticActivity extends BaseActivity implements LookStaticContract.View, CalendarView.OnCalendarSelectListener {


    /**
     * Only setPresenter assigns this field, so the presenter created in initView must hand itself
     * back before initData or any listener uses it.
     */
    LookStaticContract.Presenter presenter;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    /**
     * Header tabs, looked up by hand because the header is inflated apart from the bound layout;
     * tv_data stands for state 2 and shows the entry count, tv_data1 for state 3 and shows the
     * not-played count.
     */
    TextView tv_data, tv_data1;
    StaticAdapter attendAdapter;
    String projectId, teamId;
    /**
     * Month shown or last selected; success reads these when building marks, so they must match
     * the month whose reply is being applied.
     */
    int year, month;
    String day;
    /**
     * Formatted as year-MM, for example month 4 gives "-04", and sent as the calendar query.
     */
    String yearMonth;
    /**
     * Day the list is for, formatted as year-MM-dd; only initData and a tapped day change it, not
     * month scrolling.
     */
    String queryDateDay;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    /**
     * List filter sent with every list request; 2 for the tv_data tab, 3 for the tv_data1 tab.
     */
    int attendanceState = 2;
    /**
     * One-based page number; load-more raises it before asking, fail lowers it again, and each
     * list reply overwrites it with the server's value.
     */
    int current = 1;
    int size = 10;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    boolean isloadModre = false;//是否加载更多

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .navigationBarAlpha(0.2f)
                .transparentStatusBar() //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.cool_premi)     //状态栏颜色，不写默认透明色
                .init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_static;
    }

    /**
     * Both requests report failure here; only a pending load-more is rolled back, so the next pull
     * asks for the same page again and the footer shows a failed load.
     */
    @Override
    public void fail(String s) {
        ToastUtils.show(s);
        if (isloadModre) {
            isloadModre = false;
            current--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Turns each day record into a marked Calendar in the month held by year and month, keyed by
     * that Calendar's toString(); null or empty data leaves the current marks as they are.
     */
    @Override
    public void success(PlayClockCalendarModel model) {
        List<PlayClockCalendarModel.DataBean> list = model.getData();
        if (list != null && !list.isEmpty()) {
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                map.put(getSchemeCalendar(year, month, list.get(i).getDay(), 0xff40DB25, list.get(i)).toString(),
                        getSchemeCalendar(year, month, list.get(i).getDay(), 0xff40DB25, list.get(i)));

            }
            mCalendarView.setSchemeDate(map);

        }
    }

    /**
     * Header counts are rewritten on every reply; load-more stays on only while the page is below
     * the page count, so page 2 of 3 keeps it on and page 3 of 3 turns it off.
     */
    @Override
    public void playClockListsuccess(DaKaMingXiModel model) {

        DaKaMingXiModel.DataBean data = model.getData();
        DaKaMingXiModel.DataBean.AttendancesBean attendances = data.getAttendances();
        tv_data.setText(String.format("到岗(%s)", data.getEntryNum()));
        tv_data1.setText(String.format("缺勤(%s)", data.getNotPlayNum()));
        List<DaKaMingXiModel.DataBean.AttendancesBean.RecordsBean> list = attendances.getRecords();
        current = attendances.getCurrent();
        Log.e("bbbb", attendances.getPages() + "");
        if (current >= attendances.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // A load-more reply is appended to the rows already shown; any other reply (first load,
        // tab switch, tapped day) replaces them.
        if (isloadModre) {
            isloadModre = false;
            refreshLayout.finishLoadMore();

            attendAdapter.addData(list);
        } else {
            attendAdapter.setNewInstance(list);

        }
    }

    @Override
    protected void initData() {
        super.initData();
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        // Local variable; the day field keeps its own value.
        int day = mCalendarView.getCurDay();
        String str, str1;
        // Month and day are zero-padded so that month 3 and day 7 give yearMonth "Y-03" and
        // queryDateDay "Y-03-07" for year Y.
        if (month < 10) {
            str = "0" + month;
        } else {
            str = month + "";
        }
        if (day < 10) {
            str1 = "0" + day;
        } else {
            str1 = day + "";
        }

        yearMonth = year + "-" + str;
        tv_year_moth.setText(yearMonth);
        queryDateDay = year + "-" + str + "-" + str1;
        presenter.getPlayClockCalendar(projectId, teamId, yearMonth, "");
        // Starts with the state 2 tab, which initView marks as selected, and page 1.
        presenter.getPlayClockList(teamId, queryDateDay, attendanceState, current, size);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        new LookStaitcPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Adapter starts empty; rows come only from playClockListsuccess.
        attendAdapter = new StaticAdapter(R.layout.item_static, null, this, projectId);

        // Inflated with the list as parent for layout params but not attached; addHeaderView
        // attaches it, which shifts item positions by one.
        View headerView = LayoutInflater.from(this).inflate(R.layout.static_header, mRecyclerView, false);
        tv_data = headerView.findViewById(R.id.tv_data);
        tv_data1 = headerView.findViewById(R.id.tv_data1);
        tv_data.setSelected(true);
        // Switching tabs leaves load-more mode and restarts at page 1, so the reply replaces the
        // list instead of appending to the old state's rows.
        tv_data.setOnClickListener(v -> {
            isloadModre = false;
            current = 1;
            tv_data.setSelected(true);
            tv_data1.setSelected(false);
            attendanceState = 2;
            presenter.getPlayClockList(teamId, queryDateDay, 2, current, size);
        });
        tv_data1.setOnClickListener(v -> {
            isloadModre = false;
            current = 1;
            tv_data.setSelected(false);
            tv_data1.setSelected(true);
            attendanceState = 3;
            presenter.getPlayClockList(teamId, queryDateDay, 3, current, size);
        });
        mRecyclerView.setAdapter(attendAdapter);
        // The arrows only scroll the calendar; any new request is sent from onCalendarSelect.
        iv_image.setOnClickListener(v -> {
            mCalendarView.scrollToPre();
        });
        iv_image1.setOnClickListener(v -> {
            mCalendarView.scrollToNext();

        });
        mRecyclerView.addHeaderView(headerView);
        // Pull-to-refresh is off; paging is driven only by load-more.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * 自定义标记的日历
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, PlayClockCalendarModel.DataBean model) {

        // Scheme colour follows playNum: white when it is above zero, otherwise #8ABAF6; the
        // scheme text is the count itself, so playNum 0 shows "0" in the blue colour.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (model.getPlayNum() > 0) {
            calendar.setSchemeColor(Color.parseColor("#ffffff"));
        } else {
            calendar.setSchemeColor(Color.parseColor("#8ABAF6"));
        }
        calendar.setScheme(model.getPlayNum() + "");
        return calendar;
    }


    @Override
    protected void setListener() {
        super.setListener();
        mCalendarView.setOnCalendarSelectListener(this);
        attendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position includes the header view
            DaKaMingXiModel.DataBean.AttendancesBean.RecordsBean item = (DaKaMingXiModel.DataBean.AttendancesBean.RecordsBean) adapter.getItem(position - 1);
            // The detail screen gets the row's team user together with the month and the day
            // currently shown.
            Intent intent = new Intent(this, LookAttendActivity.class);
            intent.putExtra("teamUserId", item.getTeamUserId());
            intent.putExtra("yearMonth", yearMonth);
            intent.putExtra("day", queryDateDay);


            startActivity(intent);
        });
        // Sets the flag and advances the page before asking, so the reply is appended and fail can
        // undo both.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isloadModre = true;
            current++;
            presenter.getPlayClockList(teamId, queryDateDay, attendanceState, current, size);
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * isClick true means a tapped day: paging is reset and that day's list is reloaded with the
     * current state, without new marks. Otherwise the month is refetched and the title updated,
     * while queryDateDay keeps the earlier day.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        year = calendar.getYear();
        month = calendar.getMonth();
        int day = calendar.getDay();
        String str, str1;
        if (month < 10) {
            str = "0" + month;
        } else {
            str = month + "";
        }
        if (day < 10) {
            str1 = "0" + day;
        } else {
            str1 = day + "";
        }
        yearMonth = year + "-" + str;
        if (isClick) {
            isloadModre = false;
            current = 1;
            queryDateDay = year + "-" + str + "-" + str1;
            presenter.getPlayClockList(teamId, queryDateDay, attendanceState, current, size);

        } else {
            presenter.getPlayClockCalendar(projectId, teamId, yearMonth, "");
            tv_year_moth.setText(yearMonth);
        }
    }

    @Override
    public void setPresenter(LookStaticContract.Presenter presenter) {
        this.presenter = presenter;

    }

    /**
     * Only back_icon is routed here, and it closes the screen.
     */
    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
