/*
 * Shows one worker's clock-in details: a header with photo, name, phone, work type and running
 * totals, and a paged list of clock records for a chosen day. initData sends two requests.
 * getPlayClockRecord, answered in success, fills the header, and pageClockRecord, answered in
 * xsuccess, fills the list. Picking a day or a clock type restarts the list at page 1 with
 * isloadmore false, while load-more asks for the next page and appends it. Every list request
 * reads the shared queryDate1 and clockType, so a new day keeps the chosen type and a new type
 * keeps the chosen day. Pull-to-refresh is off, so only load-more is used.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.DakaDetailContract;
import com.ng.site.api.persenter.DakaDetailPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CardBean;
import com.ng.site.bean.DakaDetailModel;
import com.ng.site.bean.PageClockModel;
import com.ng.site.ui.adapter.DaKaHisAdapter3;
import com.ng.site.utils.Check;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DakaDetailActivity extends BaseActivity implements DakaDetailContract.View {


    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private String projectId;
    private String userId;
    private String queryDate;
    private String queryDate1;

    DakaDetailContract.Presenter presenter;
    DaKaHisAdapter3 daKaHisAdapter3;
    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvCustomTime;
    /**
     * False when the next xsuccess should replace the list, true when it should append; set by the
     * load-more listener and cleared by both pickers.
     */
    boolean isloadmore = false;
    /**
     * Last page number reported by the server. Load-more asks for current + 1 without changing it,
     * so a failed request leaves nothing to roll back.
     */
    private int current = 1;
    /**
     * Clock-type filter taken from the chosen CardBean id. It stays null until the type picker is
     * used, while the first request in initData sends an empty string instead.
     */
    private String clockType;

    @OnClick({R.id.back_icon, R.id.iv_time, R.id.tv_time, R.id.tv_select, R.id.iv_select})
    public void onViewClicked(View view) {
        /*限制快速点击*/
        if (!Check.isFastClick()) {
            // Any click is dropped here whenever Check.isFastClick returns false.
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            // The icon and the text next to it open the same picker.
            case R.id.iv_time:
            case R.id.tv_time:
                pvCustomTime.show();
                break;
            case R.id.tv_select:
            case R.id.iv_select:
                pvCustomOptions.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daka_detail;
    }


    @Override
    protected void initData() {
        title.setText("打卡详情");

        projectId = getIntent().getStringExtra("projectId");
        userId = getIntent().getStringExtra("userId");
        queryDate = getIntent().getStringExtra("queryDate");
        queryDate1 = getIntent().getStringExtra("queryDate1");
        // queryDate is used only for the header request; the list and the shown day use
        // queryDate1.
        presenter.getPlayClockRecord(projectId, userId, queryDate);

        presenter.pageClockRecord(projectId, userId, queryDate1, "10", current + "", "");
        tv_time.setText(queryDate1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new DakaDetailPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置方向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        daKaHisAdapter3 = new DaKaHisAdapter3(R.layout.item_dakahis4, null, this);
        mRecyclerView.setAdapter(daKaHisAdapter3);

        initCustomTimePicker();
        initWHCDPicker();
        iniWhCDData();
        // Refresh is turned off so the layout only offers load-more.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void fail(String res) {
        // Load-more is ended even on failure; since current did not change, the next load-more
        // requests the same page.
        smartRefreshLayout.finishLoadMore(true);
        ToastUtils.show(res);
    }

    @Override
    public void success(DakaDetailModel dakaDetailModel) {
        DakaDetailModel.DataBean data = dakaDetailModel.getData();
        // The photo is cropped to a circle, with the default head picture shown if loading fails.
        Glide.with(this).load(data.getUserPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_default_head)).into(iv_head);
        tv_1.setText(String.format("%s", data.getUserName()));
        tv_2.setText(String.format("%s", data.getUserPhone()));
        tv_3.setText(String.format("%s", data.getWorkTypeName()));
        tv_4.setText(String.format("累计到岗 %s", data.getWorkerNum()));
        tv_5.setText(String.format("累计工日 %s", data.getWorkerDays()));
    }


    @Override
    public void xsuccess(PageClockModel pageClockModel) {
        smartRefreshLayout.finishLoadMore(true);
        current = pageClockModel.getData().getCurrent();
        // Load-more stops when the returned page equals the page count: with 4 pages, receiving
        // page 4 disables it until a picker turns it back on.
        if (current == pageClockModel.getData().getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        if (isloadmore) {
            daKaHisAdapter3.addData(pageClockModel.getData().getRecords());
        } else {
            daKaHisAdapter3.setNewData(pageClockModel.getData().getRecords());
        }

    }

    @Override
    protected void setListener() {
        // After page 2 is shown, this requests "3"; current moves only when xsuccess reports the
        // new page.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isloadmore = true;
            presenter.pageClockRecord(projectId, userId, queryDate1, "10", (current + 1) + "", clockType);
        });
    }

    @Override
    public void setPresenter(DakaDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Builds the day picker, showing only the year, month and day wheels; its callback restarts
     * the list for the picked day.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        // Days can be chosen from the fixed start date up to today; Calendar months count from 0,
        // so month 1 is the second month.
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {/*选中事件回调*/
            // Clears the append flag and re-enables load-more before the new day's first page is
            // requested.
            isloadmore = false;
            smartRefreshLayout.setEnableLoadMore(true);
            parseDateToYearMonthDayWeek(date);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v12 -> {
                        // returnData hands the current wheel selection to the callback above
                        // before the dialog closes.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v1 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3388F6)
                .build();
    }

    /**
     * 格式化时间(yyyy-MM-dd)
     */
    private void parseDateToYearMonthDayWeek(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        String year = instance.get(Calendar.YEAR) + "";
        // Calendar months are zero-based, so month index 2 becomes 3 and is padded to "03"; day 7
        // becomes "07", keeping the yyyy-MM-dd form.
        int month1 = instance.get(Calendar.MONTH) + 1;
        String month = (month1 < 10) ? ("0" + month1) : month1 + "";
        int day1 = instance.get(Calendar.DAY_OF_MONTH);
        String day = (day1 < 10) ? ("0" + day1) : day1 + "";
        // Stored so that later load-more requests ask for this day too.
        queryDate1 = (year + "-" + month + "-" + day);
        presenter.pageClockRecord(projectId, userId, year + "-" + month + "-" + day, "10", "1", clockType);
        tv_time.setText(String.format("%s-%s-%s", year, month, day));
    }


    /**
     * 设置状态栏
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .navigationBarAlpha(0.2f)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.cool_premi)
                .init();
    }


    /**
     * 这个是选择进场/出场的那个选择器
     */
    private void initWHCDPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            isloadmore = false;
            smartRefreshLayout.setEnableLoadMore(true);
            // options1 is the chosen row index into cardItem, so row 0 gives id "2", row 1 gives
            // "1" and row 2 gives an empty string.
            CardBean cardBean = cardItem.get(options1);
            tv_select.setText(cardBean.getCardNo() + "");
            clockType = cardBean.getId();
            presenter.pageClockRecord(projectId, userId, queryDate1, "10", "1", cardBean.getId());
        })

                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    tvSubmit.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                })
                .isDialog(false)
                .build();

        pvCustomOptions.setPicker(cardItem);//添加数据源

    }


    /**
     * Clock-type options, in the picker's row order: only exits (id "2"), only entries (id "1"),
     * then all (empty id).
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();

    private void iniWhCDData() {
        //选项1
        cardItem.add(new CardBean("2", "只看出场"));
        cardItem.add(new CardBean("1", "只看进场"));
        cardItem.add(new CardBean("", "全部"));
    }

}
