/*
 * Shows a month calendar of clock-in counts for a project, plus the list of clock-in groups for
 * the chosen day. initData builds zero-padded year-month and year-month-day keys from the
 * calendar's current date. onResume asks the presenter for the month's counts and the day's list.
 * onCalendarSelect refreshes one or the other, depending on whether the selection came from a
 * click. success turns the month data into calendar schemes, playClockListsuccess fills the
 * adapter, and tapping a row opens DaKaListActivity for that contractor and date.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.ng.site.api.contract.DakaHisContract;
import com.ng.site.api.persenter.DakaHisPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.PlayClockCalendarModel;
import com.ng.site.bean.PlayClockListModel2;
import com.ng.site.ui.adapter.DaKaHisAdapter1;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaKaHisActivity extends BaseActivity implements DakaHisContract.View,
        CalendarView.OnCalendarSelectListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    /**
     * Track the calendar's selection; success uses them to place each returned day, so they must
     * match the month whose counts were requested.
     */
    int year;
    int month;
    String projectId;
    /**
     * Month key used for the calendar request and the title.
     */
    String queryDate;
    /**
     * Day key used for the list request and passed on row taps.
     */
    String queryDateDay;
    DaKaHisAdapter1 attendAdapter1;
    DakaHisContract.Presenter presenter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentBar()
                .transparentNavigationBar()
                .navigationBarAlpha(0.2f)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(com.ng.site.R.color.cool_premi).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dakahistory;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(PlayClockCalendarModel playClockCalendarModel) {
        List<PlayClockCalendarModel.DataBean> data = playClockCalendarModel.getData();
        // A null or empty response leaves whatever schemes the calendar already had.
        if (data != null && !data.isEmpty()) {
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                // Each day's Calendar is built twice, once to get its string form as the map key
                // and once as the stored value.
                map.put(getSchemeCalendar(year, month, data.get(i).getDay(), 0xFF40db25, data.get(i)).toString(),
                        getSchemeCalendar(year, month, data.get(i).getDay(), 0xFF40db25, data.get(i)));
            }
            mCalendarView.setSchemeDate(map);
        }

    }

    @Override
    public void playClockListsuccess(PlayClockListModel2 playClockListModel2) {
        List<PlayClockListModel2.DataBean> data = playClockListModel2.getData();
        if (data == null || data.isEmpty()) {
            // The empty layout is set before the data, so a null or empty day shows the
            // placeholder.
            attendAdapter1.setEmptyView(R.layout.calarder_empty_view);
        }
        attendAdapter1.setNewInstance(data);
    }

    @Override
    protected void initData() {
        super.initData();
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();
        String m;
        String day;
        // Pads single digits so the keys keep a fixed width. Month 3 and day 5 become "03" and
        // "05", while month 11 stays "11".
        if (month < 10) {
            m = "0" + month;
        } else {
            m = month + "";
        }
        if (curDay < 10) {
            day = "0" + curDay;
        } else {
            day = curDay + "";
        }
        queryDate = year + "-" + m;
        tv_year_moth.setText(queryDate);
        queryDateDay = year + "-" + m + "-" + day;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning to this screen refreshes the counts and
        // the list for the stored keys.
        presenter.getPlayClockCalendar(projectId, queryDate, "10");
        presenter.getPlayClockList(projectId, queryDateDay, "10");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        projectId = getIntent().getStringExtra("projectId");
        // The presenter field is assigned only through setPresenter, which this constructor has to
        // call before onResume runs.
        new DakaHisPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        attendAdapter1 = new DaKaHisAdapter1(R.layout.item_dakahis1, null, this, projectId);
        LayoutInflater.from(DaKaHisActivity.this).inflate(R.layout.head_view_line10, mRecyclerView, false);
        mRecyclerView.setAdapter(attendAdapter1);
        // The arrows move the calendar back or forward one page.
        iv_image.setOnClickListener(v -> mCalendarView.scrollToPre());
        iv_image1.setOnClickListener(v -> mCalendarView.scrollToNext());
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, PlayClockCalendarModel.DataBean playClockCalendarModel) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Days with at least one clock-in get a white scheme colour and others a light blue one.
        // The count itself becomes the scheme text.
        if (playClockCalendarModel.getPlayNum() > 0) {
            calendar.setSchemeColor(Color.parseColor("#ffffff"));
        } else {
            calendar.setSchemeColor(Color.parseColor("#8ABAF6"));
        }
        calendar.setScheme(playClockCalendarModel.getPlayNum() + "");
        return calendar;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mCalendarView.setOnCalendarSelectListener(this);
        attendAdapter1.setOnItemClickListener((adapter, view, position) -> {
            PlayClockListModel2.DataBean item = (PlayClockListModel2.DataBean) adapter.getItem(position);
            Intent intent = new Intent(DaKaHisActivity.this, DaKaListActivity.class);
            // Passes the contractor and both date keys, so the list screen works on the same day
            // and month shown here.
            intent.putExtra("contractorId", item.getContractorId());
            intent.putExtra("day", queryDateDay);
            intent.putExtra("yearMonth", queryDate);
            intent.putExtra("title", item.getCorpName());
            startActivity(intent);

        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        year = calendar.getYear();
        month = calendar.getMonth();
        int day = calendar.getDay();
        String m;
        String dayDay;
        if (month < 10) {
            m = "0" + month;
        } else {
            m = month + "";
        }
        if (day < 10) {
            dayDay = "0" + day;
        } else {
            dayDay = day + "";
        }
        queryDate = year + "-" + m;
        // A clicked day updates the day key and reloads only the list. Any other selection reloads
        // the month counts and title and leaves queryDateDay as it was, so row taps keep sending
        // the last clicked day.
        if (isClick) {
            queryDateDay = year + "-" + m + "-" + dayDay;
            presenter.getPlayClockList(projectId, queryDateDay, "10");
        } else {
            presenter.getPlayClockCalendar(projectId, queryDate, "10");
            tv_year_moth.setText(queryDate);
        }

    }

    @Override
    public void setPresenter(DakaHisContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.back_icon, R.id.line_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_set:
                // The settings entry opens KeypositionsSelectActivity for the same project.
                Intent intent = new Intent(this, KeypositionsSelectActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }
}
