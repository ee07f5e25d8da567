/*
 * Lets the user pick a start and an end day with one shared date picker, then checks them. When
 * they pass, it asks the presenter for the report link for the given project and team. Whichever
 * date row is tapped is passed to show(), and the picker writes its formatted day back into that
 * same view. Success returns the link and closes the screen, while fail only shows a toast.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.RangeContract;
import com.ng.site.api.persenter.RangePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.RangeSucessModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date range of the team attendance report (extras "projectId", "teamId"). The download link comes
 * back to KaoQingDaKaActivity as "officeUrl" with result code 888.
 */
public class RangeActivity extends BaseActivity implements RangeContract.View {
    /**
     * The caller compares the result code with this value to know that a link was returned.
     */
    public static final int RESULT_OFFICE_URL = 888;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;

    RangeContract.Presenter presenter;
    String projectId;
    String teamId;
    private TimePickerView pvTime;
    /**
     * yyyy-MM-dd gives fixed-width, zero-padded text, which the text comparison in onViewClicked
     * relies on. One instance serves both date fields.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_range;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new RangePresenter(this);
        tv_title.setText("考勤报表");
        initTimePicker();
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this is the first of January of that year. The range
        // ends today, so future days cannot be picked.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The view handed to show() is the field the picked day is written into.
        pvTime = new TimePickerBuilder(this, (date, v) -> ((TextView) v).setText(dateFormat.format(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    // The custom layout replaces the stock buttons, so they are wired here. Finish
                    // calls returnData, which passes the wheel's value to the select listener, and
                    // then closes the picker.
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    // Cancel closes the picker without writing anything.
                    ivCancel.setOnClickListener(v12 -> pvTime.dismiss());
                })
                .build();
    }

    @OnClick({R.id.line_back, R.id.line_start, R.id.line_end, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_start:
                // Passing tv_start makes it the view the select listener writes the picked day
                // into.
                pvTime.show(tv_start);
                break;
            case R.id.line_end:
                pvTime.show(tv_end);
                break;
            case R.id.tv_sure:
                // The fields only hold what the picker wrote, so empty text means that day was
                // never chosen.
                String startDate = tv_start.getText().toString();
                String endDate = tv_end.getText().toString();
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtils.show("请选择开始和结束日期");
                    return;
                }
                // Both are yyyy-MM-dd, so text order is date order.
                if (startDate.compareTo(endDate) > 0) {
                    ToastUtils.show("开始日期不能晚于结束日期");
                    return;
                }
                // Sends the stored "Authorization" value along with the two ids and both days. The
                // reply arrives in Success or in fail.
                presenter.officeAttend(projectId, teamId, SPUtils.getInstance().getString("Authorization"), startDate, endDate);
                break;
        }
    }

    @Override
    public void Success(RangeSucessModel model) {
        // A null data value, or one whose text is empty, counts as no link. toString works
        // whatever type data has.
        if (model.getData() == null || TextUtils.isEmpty(model.getData().toString())) {
            ToastUtils.show("未获取到报表链接");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("officeUrl", model.getData().toString());
        // The link goes back under "officeUrl" with RESULT_OFFICE_URL, and finish then returns to
        // the caller.
        setResult(RESULT_OFFICE_URL, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(RangeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
