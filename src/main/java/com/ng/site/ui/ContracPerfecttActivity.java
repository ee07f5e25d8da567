/*
 * Collects and checks the remaining labour-contract terms for one worker, then hands them to the
 * presenter to be saved. The presenter's getContractContent fills in the employer list, worker
 * details and option lists through success. Four option pickers and two date pickers write their
 * picks into fields and labels that the user can change. On submit, the form is validated, merged
 * with the loaded data, stored in SPUtils as defaults for the next visit, and sent as JSON. When
 * the presenter reports submitsuccess, it opens WVContractActivity with the merged model.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.ContractPerfectContract;
import com.ng.site.api.persenter.ContractPerfecPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.ContractActivityCollector;
import com.ng.site.bean.CardBean;
import com.ng.site.bean.ContractContentModel;
import com.ng.site.bean.ContractModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the View side of ContractPerfectContract, so the presenter reports results back through
 * fail, success and submitsuccess.
 */
public class ContracPerfecttActivity extends BaseActivity implements ContractPerfectContract.View {
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Only assigned in setPresenter, so any presenter call made before that point would hit null.
     */
    ContractPerfectContract.Presenter presenter;

    @BindView(R.id.tv_cotvntractDate)
    TextView tv_cotvntractDate;
    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.tv_endTime)
    TextView tv_endTime;

    @BindView(R.id.tv_salaryDay)
    TextView tv_salaryDay;
    @BindView(R.id.tv_workType)
    TextView tv_workSchedule;

    @BindView(R.id.et_jiaAddress)
    TextView et_jiaAddress;
    @BindView(R.id.et_workAddress)
    TextView et_workAddress;

    @BindView(R.id.et_contract_content)
    EditText et_contract_content;

    @BindView(R.id.line_work_type)
    LinearLayout line_work_type;
    @BindView(R.id.line_show_time)
    LinearLayout line_show_time;
    @BindView(R.id.line_salaryDay)
    LinearLayout line_salaryDay;

    //合同期限类型
    private String selectTermType = "0";

    /**
     * Holds the picked salary day, either one of "1" to "31" from the salary-day picker or a value
     * restored from SPUtils; submit refuses to continue while it is empty.
     */
    private String salaryDay;

    //工时制度
    private String selectWorkSchedule;

    @BindView(R.id.et_salaryStandard)
    EditText tv_salaryStandard;

    @BindView(R.id.et_contract_contentand)
    EditText et_contract_contentand;
    /**
     * Holds the label of the picked work schedule; the matching id is kept in selectWorkSchedule,
     * and only that id is sent.
     */
    private String workType;

    /**
     * siteId comes from SPUtils under "projectId", while singUserId and userId both come from the
     * intent's "userId" extra.
     */
    private String siteId, singUserId, userName, userId;
    private String jiaName = "", jiaAddress = "", jiaLegalMan = "";
    private String yiName = "", yiGender = "", yiBirthday = "", yiIdCardNo = "", yiAddress = "";

    /**
     * Not read by the submit path, which sets the signer id to an empty string directly.
     */
    private String signerId = "";
    /**
     * Option pickers, in order: employer, contract term type, work schedule and salary day. Only
     * the salary-day picker is built in initView; the other three exist only once success has
     * received matching data, which is why the click handler checks them for null.
     */
    private OptionsPickerView pvCustomOptions, pvCustomOptions1, pvCustomOptions2, pvCustomOptions3;
    /**
     * Date pickers, one shared by the start and end dates, the other for the signing date.
     */
    private TimePickerView pvCustomTime, pvCustomTime1;
    private String contractType, salaryStandard, workAddress, contractStart, contractEnd, workContent, workContentAnd, others, contractDate;
    @BindView(R.id.et_others)
    EditText et_others;
    /**
     * Index into the loaded employer list; success resets it to 0 and the employer picker sets it,
     * and submit sends only the employer at this index.
     */
    int employUnitType = 0;
    /**
     * The merged model built on submit, kept so submitsuccess can pass it on to the next screen.
     */
    ContractContentModel contractContentModel;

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

    /**
     * The model last returned by success; submit reads worker details, option maps and the
     * employer list from it, and stops with a toast while it is still null.
     */
    ContractContentModel baseModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contractperfect;
    }

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_contract_type)
    TextView tv_contract_type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers this screen with ContractActivityCollector; the matching removal is in
        // onDestroy.
        ContractActivityCollector.addActivity(this);
        initCustomTimePicker();
        initCustomTimePicker1();

        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new ContractPerfecPresenter(this);
        // Builds the salary-day choices "1" to "31" as strings, so the picker index maps to the
        // day, for example index 0 gives "1".
        List<String> strings = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            strings.add(i + "");
        }
        initdatatime(strings);

    }

    @Override
    protected void initData() {
        title.setText("劳动合同信息完善");
        // Reads the site id saved in SPUtils, which is sent with the worker id to load the
        // contract content.
        siteId = SPUtils.getInstance().getString("projectId");
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        singUserId = getIntent().getStringExtra("userId");
        // Each field below is restored from the value submit stored in SPUtils, so the form starts
        // with the last entries made on this device.
        jiaAddress = SPUtils.getInstance().getString("jiaAddress");
        if (jiaAddress != null) {
            et_jiaAddress.setText(jiaAddress);
        }
        workContent = SPUtils.getInstance().getString("workContent");
        if (workContent != null) {
            et_contract_content.setText(workContent);
        }
        contractStart = SPUtils.getInstance().getString("contractStart");
        if (contractStart != null) {
            tv_start.setText(contractStart + "");
        }
        contractEnd = SPUtils.getInstance().getString("contractEnd");
        if (contractEnd != null) {
            tv_endTime.setText(contractEnd + "");
        }
        workContentAnd = SPUtils.getInstance().getString("workContentAnd");
        if (workContentAnd != null) {
            et_contract_contentand.setText(workContentAnd);
        }
        workAddress = SPUtils.getInstance().getString("workAddress");
        if (workAddress != null) {
            et_workAddress.setText(workAddress);
        }
        salaryDay = SPUtils.getInstance().getString("salaryDay");
        if (salaryDay != null) {
            tv_salaryDay.setText(salaryDay + "");
        }
        contractDate = SPUtils.getInstance().getString("contractDate");
        if (contractDate != null) {
            tv_cotvntractDate.setText(contractDate + "");
        }
        others = SPUtils.getInstance().getString("others");
        if (others != null) {
            et_others.setText(String.format("%s", others));
        }
        // Asks for the contract content; the answer arrives in success or fail and fills in the
        // employer, worker and option data.
        presenter.getContractContent(siteId, singUserId);
        // Overwrites the restored start and signing dates with today's date, so only the other
        // restored fields survive. Month and day are padded to two digits, for example month index
        // 2 becomes 3 and is written as "03".
        Calendar c = Calendar.getInstance();
        String year = c.get(Calendar.YEAR) + "";
        int month = c.get(Calendar.MONTH) + 1;
        String mMonth = "";
        if (month < 10) {
            mMonth = "0" + month;
        } else {
            mMonth = month + "";
        }
        int date = c.get(Calendar.DAY_OF_MONTH);
        String mDate = "";
        if (date < 10) {
            mDate = "0" + date;
        } else {
            mDate = date + "";
        }
        contractStart = year + "-" + mMonth + "-" + mDate;
        tv_start.setText(contractStart);
        contractDate = year + "-" + mMonth + "-" + mDate;
        tv_cotvntractDate.setText(String.format("%s", contractDate));

    }

    @Override
    public void setPresenter(ContractPerfectContract.Presenter presenter) {
        // The only place the presenter field is set.
        this.presenter = presenter;
    }

    @OnClick({R.id.line_salaryDay, R.id.line_workSchedule, R.id.line_select_unit, R.id.line_type, R.id.line_time_start, R.id.line_end_time, R.id.tv_login, R.id.line_contractDate, R.id.line_back})
    public void onViewClicked(View view) {
        // Every case below except back hides the soft keyboard before a picker opens, so the
        // keyboard does not cover the picker.
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_end_time:
                KeyboardUtils.hideSoftInput(this);
                // The same date picker serves both start and end; the view passed to show is
                // returned to the select callback, and parseDateToYearMonthDayWeek uses its id to
                // decide which field to fill.
                pvCustomTime.show(tv_endTime);
                break;
            case R.id.line_workSchedule:
                KeyboardUtils.hideSoftInput(this);
                if (pvCustomOptions2 != null) {
                    pvCustomOptions2.show();
                } else {
                    ToastUtils.show("无工时制度");
                }

                break;
            case R.id.line_salaryDay:
                KeyboardUtils.hideSoftInput(this);
                // No null check is needed, because initView builds this picker before any click
                // can reach it.
                pvCustomOptions3.show();
                break;
            case R.id.line_contractDate:
                KeyboardUtils.hideSoftInput(this);
                // The signing-date label is passed as the target view, so a pick lands in
                // contractDate.
                pvCustomTime1.show(tv_cotvntractDate);
                break;
            case R.id.line_select_unit:
                KeyboardUtils.hideSoftInput(this);
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    ToastUtils.show("暂无用人单位");
                }

                break;
            case R.id.line_type:
                KeyboardUtils.hideSoftInput(this);
                if (pvCustomOptions1 != null) {
                    pvCustomOptions1.show();
                } else {
                    ToastUtils.show("暂无合同期限类型");
                }

                break;
            case R.id.line_time_start:
                KeyboardUtils.hideSoftInput(this);
                // 开始时间
                pvCustomTime.show(tv_start);
                break;
            // Reads the typed fields, checks them in a fixed order, and stops at the first failure
            // with its own toast. Picker-driven values such as contractStart, contractEnd,
            // salaryDay and contractDate are checked from the fields, not from the labels.
            case R.id.tv_login://完成
                jiaAddress = et_jiaAddress.getText().toString().trim();
                workContent = et_contract_content.getText().toString().trim();
                workContentAnd = et_contract_contentand.getText().toString().trim();
                salaryStandard = tv_salaryStandard.getText().toString().trim();
                others = et_others.getText().toString().trim();
                workAddress = et_workAddress.getText().toString().trim();
                if (TextUtils.isEmpty(workAddress)) {
                    ToastUtils.show("请填写工作地点");
                    return;
                }
                if (TextUtils.isEmpty(jiaAddress)) {
                    ToastUtils.show("请填写住所");
                    return;
                }
                if (TextUtils.isEmpty(workContentAnd)) {
                    ToastUtils.show("请填写工作任务内容工作岗位和工作任务");
                    return;
                }
                // Work content is required only when term type "1" is selected; with the default
                // "0" it may be left empty.
                if (selectTermType.equals("1") && TextUtils.isEmpty(workContent)) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请填写工作任务内容");
                    return;
                }
                if (TextUtils.isEmpty(salaryStandard)) {
                    ToastUtils.show("请填写工资标准");
                    return;
                }
                if (TextUtils.isEmpty(contractStart)) {
                    ToastUtils.show("请填写开始时间");
                    return;
                }
                if (TextUtils.isEmpty(contractEnd)) {
                    ToastUtils.show("请填写预计结束时间");
                    return;
                }
                if (TextUtils.isEmpty(salaryDay)) {
                    ToastUtils.show("请填写工资截至日");
                    return;
                }
                if (TextUtils.isEmpty(contractDate)) {
                    ToastUtils.show("请填写签订日期");
                    return;
                }
                // Submit cannot go ahead until success has stored the loaded model, because the
                // worker details and option maps are copied from it.
                if (baseModel == null) {
                    ToastUtils.show("合同信息加载失败");
                    return;
                }
                // Rejects an empty employer list here, because the get(employUnitType) call below
                // needs at least one entry.
                if (baseModel.getData().getEmployUnit().getList().isEmpty()) {
                    ToastUtils.show("暂无用人单位");
                    return;
                }
                // Builds a fresh model instead of editing baseModel, mixing the loaded worker data
                // (sex, birth, id card, address, user ids) with the values entered on this screen.
                ContractContentModel baseModel2 = new ContractContentModel();
                ContractContentModel.DataBean dataBean = new ContractContentModel.DataBean();
                dataBean.setSalaryDay(salaryDay);
                dataBean.setSalaryStandard(salaryStandard);
                // The full term-type and work-schedule option maps are passed through unchanged,
                // and the user's picks go separately in selectTermType and selectWorkSchedule.
                dataBean.setTermType(baseModel.getData().getTermType());
                dataBean.setWorkSchedule(baseModel.getData().getWorkSchedule());
                dataBean.setEmployUnitType(employUnitType);
                dataBean.setWorkAddress(workAddress);
                dataBean.setWorkContentAnd(workContentAnd);
                dataBean.setJiaAddress(jiaAddress);
                dataBean.setSex(baseModel.getData().getSex());
                dataBean.setSelectTermType(selectTermType);
                dataBean.setWorkContent(workContent);
                // The loaded user id is used both as the redis key and as the user id, and the
                // wrapping ContractModel below repeats it as its redis key.
                dataBean.setRedisKey(baseModel.getData().getUserId());
                dataBean.setSelectWorkSchedule(selectWorkSchedule);
                dataBean.setOthers(others);
                dataBean.setContractStart(contractStart);
                dataBean.setContractEnd(contractEnd);
                dataBean.setContractDate(contractDate);
                dataBean.setUserId(baseModel.getData().getUserId());
                dataBean.setLoginUserId(baseModel.getData().getLoginUserId());
                dataBean.setAddress(baseModel.getData().getAddress());
                dataBean.setBirth(baseModel.getData().getBirth());
                dataBean.setIdCard(baseModel.getData().getIdCard());
                // The signer user id comes from the intent's "userId" extra, not from the loaded
                // model.
                dataBean.setSignerUserId(singUserId);
                dataBean.setSignerId("");
                dataBean.setUserName(baseModel.getData().getUserName());
                Log.e("temid", SPUtils.getInstance().getString("contractortemId"));
                // The team id is taken from the intent's "teamId" extra, not from the SPUtils
                // value logged on the line above.
                dataBean.setTeamId(getIntent().getStringExtra("teamId"));
                // The employer block keeps the loaded yunServer value but narrows the list to the
                // single chosen employer.
                ContractContentModel.DataBean.EmployUnitBean employUnitBean = new ContractContentModel.DataBean.EmployUnitBean();
              List<ContractContentModel.DataBean.EmployUnitBean.ListBean> list = new ArrayList<>();
                // employUnitType is a valid index here, because it is either 0 or a position
                // picked from this same list; for example, picking the second employer gives index
                // 1.
                list.add(baseModel.getData().getEmployUnit().getList().get(employUnitType));
                employUnitBean.setYunServer(baseModel.getData().getEmployUnit().getYunServer());
                employUnitBean.setList(list);
                dataBean.setEmployUnit(employUnitBean);
                baseModel2.setData(dataBean);
                // Stored before the save call, so submitsuccess can forward it once the presenter
                // reports back.
                contractContentModel = baseModel2;
                ContractModel contractModel = new ContractModel();
                contractModel.setJson(baseModel2);
                contractModel.setRedisKey(baseModel.getData().getUserId());
                // Saves the entered values under the keys that initData reads, so they are filled
                // in again the next time this screen opens.
                SPUtils.getInstance().put("jiaAddress",jiaAddress);
                SPUtils.getInstance().put("workContent",workContent);
                SPUtils.getInstance().put("contractStart",contractStart);
                SPUtils.getInstance().put("contractEnd",contractEnd);
                SPUtils.getInstance().put("workContentAnd",workContentAnd);
                SPUtils.getInstance().put("workAddress",workAddress);
                SPUtils.getInstance().put("salaryDay",salaryDay);
                SPUtils.getInstance().put("contractDate",contractDate);
                SPUtils.getInstance().put("others",others);
                // Serializes the wrapper, which holds the merged model and its redis key, to JSON;
                // saveRedisPage receives that string and reports back through submitsuccess or
                // fail.
                String json = GsonUtils.toJson(contractModel);
                Log.e("gsondata", json);
                presenter.saveRedisPage(json);
                break;
        }
    }

    private void initCustomTimePicker() {

        // Opens on the current date. The library clamps picks to startDate through endDate, and
        // endDate is today plus twenty years.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The month argument is zero-based, so 2 means March. Dates outside 28 March 2007 to
        // twenty years after today cannot be picked.
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        // Runs when a date is confirmed; v is the view given to show, so one callback can serve
        // both the start and end labels.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            parseDateToYearMonthDayWeek(date, v);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    // The custom layout's finish button calls returnData, which passes the current
                    // wheel values to the callback above, and then closes the picker.
                    TextView ivCancel = v.findViewById(R.id.tv_finish);
                    TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                    ivCancel.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    // Cancel only closes the picker, so the fields and labels keep their previous
                    // values.
                    iv_cancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }

    private void initCustomTimePicker1() {

        // Builds the signing-date picker with the same range, layout and year-month-day wheels as
        // initCustomTimePicker, sending picks to the same formatter.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        // Routed to parseDateToYearMonthDayWeek like the other picker; the tv_cotvntractDate
        // target decides which field is set.
        pvCustomTime1 = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            parseDateToYearMonthDayWeek(date, v);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView ivCancel = v.findViewById(R.id.tv_finish);
                    TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                    ivCancel.setOnClickListener(v1 -> {
                        pvCustomTime1.returnData();
                        pvCustomTime1.dismiss();
                    });
                    iv_cancel.setOnClickListener(v12 -> pvCustomTime1.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }


    /**
     * Formats the picked date as year-month-day with a two-digit month and day, then writes it to
     * the field and label chosen by the id of v. A view with none of the four ids is ignored.
     */
    private void parseDateToYearMonthDayWeek(Date date, View v) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String year = c.get(Calendar.YEAR) + "";

        // Calendar months start at zero, so 1 is added; for example index 0 becomes 1 and is
        // written as "01".
        int month = c.get(Calendar.MONTH) + 1;
        String mMonth = "";
        if (month < 10) {
            mMonth = "0" + month;
        } else {
            mMonth = month + "";
        }

        int day = c.get(Calendar.DAY_OF_MONTH);
        String mDate = "";
        if (day < 10) {
            mDate = "0" + day;
        } else {
            mDate = day + "";
        }
        // The cast assumes v is a TextView, which holds for the labels passed to show in
        // onViewClicked.
        TextView textView = (TextView) v;
        if (v.getId() == R.id.tv_start) {
            //开始时间
            contractStart = year + "-" + mMonth + "-" + mDate;
            textView.setText(contractStart);
        } else if (v.getId() == R.id.tv_endTime) {
            // Sets only the end date; it is not compared with the start date here.
            contractEnd = year + "-" + mMonth + "-" + mDate;
            if (!TextUtils.isEmpty(contractStart)) {
            }
            //结束时间
            textView.setText(contractEnd);
        } else if (v.getId() == R.id.tv_salaryDay) {
            // Reached only if a date picker is shown for tv_salaryDay. The salary-day option
            // picker writes a plain day number instead, so this branch would store a full date in
            // the same field.
            salaryDay = year + "-" + mMonth + "-" + mDate;
            tv_salaryDay.setText(salaryDay + "");
        } else if (v.getId() == R.id.tv_cotvntractDate) {
            // Keeps contractDate, which submit sends, in step with the label shown to the user.
            contractDate = year + "-" + mMonth + "-" + mDate;
            tv_cotvntractDate.setText(contractDate + "");
        }

    }

    @Override
    public void fail(String error) {
        // Shows the presenter's error text; baseModel stays as it was, so submit keeps refusing
        // until a load succeeds.
        ToastUtils.show(error);
    }

    @Override
    public void success(ContractContentModel baseModel) {
        // Keep this assignment first, since submit checks baseModel to tell whether loading has
        // finished.
        this.baseModel = baseModel;
        ContractContentModel.DataBean entity = baseModel.getData();
        // With no employers, the employer picker is never built, so tapping the employer row shows
        // a toast instead.
        if (entity.getEmployUnit().getList().size() > 0) {
            initWHCDPicker(entity.getEmployUnit().getList());
            // Preselects the first employer, matching employUnitType set to 0 on the next lines.
            ContractContentModel.DataBean.EmployUnitBean.ListBean unitbean = entity.getEmployUnit().getList().get(0);
            tv_name.setText(String.format("%s", unitbean.getLegalPersonName()));
            employUnitType = 0;
            tv_unit.setText(String.format("%s", unitbean.getCompanyName()));
            jiaName = unitbean.getCompanyName() + "";
            jiaLegalMan = unitbean.getLegalPersonName() + "";
        }
        // The worker's details are shown read-only in tv_1 to tv_5, and submit copies them again
        // from baseModel, not from these fields.
        yiName = entity.getUserName();
        yiGender = entity.getSex();
        yiIdCardNo = entity.getIdCard();
        yiBirthday = entity.getBirth();
        yiAddress = entity.getAddress();

        tv_1.setText(String.format("%s", yiName));
        tv_2.setText(String.format("%s", yiGender));
        tv_3.setText(String.format("%s", yiBirthday));
        tv_4.setText(String.format("%s", yiIdCardNo));
        tv_5.setText(String.format("%s", yiAddress));

        if (entity.getTermType() != null) {//合同期限类型
            List<CardBean> cardBeans = new ArrayList<>();
            // Term type offers two options with ids "0" and "1". The first option's label is shown
            // by default, which matches selectTermType's starting value "0".
            CardBean cardBean = new CardBean("0", entity.getTermType().get_$0());
            CardBean cardBean2 = new CardBean("1", entity.getTermType().get_$1());
            cardBeans.add(cardBean);
            cardBeans.add(cardBean2);
            inittermType(cardBeans);
            String concet = entity.getTermType().get_$0();
            tv_contract_type.setText(String.format("%s", concet));
        }
        // Work schedule offers three options with ids "1" to "3". Option "1" is preselected and
        // its label shown, and the work-type row is hidden until term type "1" is picked.
        if (entity.getWorkSchedule() != null) {//工时制度
            List<CardBean> cardBeans1 = new ArrayList<>();
            CardBean cardBean1 = new CardBean("1", entity.getWorkSchedule().get_$1());
            CardBean cardBean2 = new CardBean("2", entity.getWorkSchedule().get_$2());
            CardBean cardBean3 = new CardBean("3", entity.getWorkSchedule().get_$3());
            cardBeans1.add(cardBean1);
            cardBeans1.add(cardBean2);
            cardBeans1.add(cardBean3);
            initworkSchedule(cardBeans1);
            selectWorkSchedule = "1";
            workType = entity.getWorkSchedule().get_$1();
            tv_workSchedule.setText(workType+"");
            line_work_type.setVisibility(View.GONE);
        }

    }

    @Override
    public void submitsuccess(BaseModel model) {
        // Passes the photo extra this screen received on to the contract view screen, together
        // with the merged model from the last submit.
        String userPic = getIntent().getStringExtra("userPic");
        Intent intent = new Intent(this, WVContractActivity.class);
        intent.putExtra("userPic", userPic);
        intent.putExtra("item", contractContentModel);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    private void initWHCDPicker(List<ContractContentModel.DataBean.EmployUnitBean.ListBean> unitlist) {
        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            employUnitType = options1;
            // options1 is the position in unitlist, so it is stored as employUnitType and used to
            // look up the unit whose names fill the labels.
            ContractContentModel.DataBean.EmployUnitBean.ListBean unitbean = unitlist.get(options1);
            tv_name.setText(String.format("%s", unitbean.getLegalPersonName()));
            tv_unit.setText(String.format("%s", unitbean.getCompanyName()));
            jiaName = unitbean.getCompanyName() + "";
            jiaLegalMan = unitbean.getLegalPersonName() + "";
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            TextView tv_finish = v.findViewById(R.id.tv_finish);//完成
            TextView iv_cancel = v.findViewById(R.id.iv_cancel);//取消

            // Finish hands the wheel position to the select callback through returnData, then
            // closes the picker; cancel closes it without a callback.
            tv_finish.setOnClickListener(v12 -> {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });

            iv_cancel.setOnClickListener(v1 -> pvCustomOptions.dismiss());

        })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();

        // The employer beans are handed straight to the picker, which builds each wheel entry's
        // text from them.
        pvCustomOptions.setPicker(unitlist);//添加数据

    }


    private void inittermType(List<CardBean> cardBeans) {
        //条件选择器初始化，自定义布局
        pvCustomOptions1 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The position maps to the two-entry list built in success, so index 0 gives id "0"
            // and index 1 gives id "1".
            CardBean cardBean = cardBeans.get(options1);
            tv_contract_type.setText(cardBean.getCardNo());
            selectTermType = cardBean.getId();
            // Id "1" shows both the time row and the work-type row; id "0" shows the time row but
            // hides the work-type row. Submit also requires work content only for id "1".
            if (cardBean.getId().equals("1")) {
                line_show_time.setVisibility(View.VISIBLE);
                line_work_type.setVisibility(View.VISIBLE);
            } else {
                if (cardBean.getId().equals("0")) {
                    line_work_type.setVisibility(View.GONE);
                    line_show_time.setVisibility(View.VISIBLE);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            TextView ivCancel = v.findViewById(R.id.iv_cancel);

            tvSubmit.setOnClickListener(v1 -> {
                pvCustomOptions1.returnData();
                pvCustomOptions1.dismiss();
            });

            ivCancel.setOnClickListener(v12 -> pvCustomOptions1.dismiss());

        })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();

        // Loads the term-type options into the picker's single wheel.
        pvCustomOptions1.setPicker(cardBeans);//添加数据
    }

    private void initworkSchedule(List<CardBean> cardBeans) {
        //条件选择器初始化，自定义布局
        pvCustomOptions2 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Keeps the picked id for submit and the label for display; for example, position 2
            // gives id "3".
            CardBean cardBean = cardBeans.get(options1);
            selectWorkSchedule = cardBean.getId();
            workType = cardBean.getCardNo();
            tv_workSchedule.setText(String.format("%s", cardBean.getCardNo()));
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            TextView ivCancel = v.findViewById(R.id.iv_cancel);

            tvSubmit.setOnClickListener(v1 -> {
                pvCustomOptions2.returnData();
                pvCustomOptions2.dismiss();
            });

            ivCancel.setOnClickListener(v12 -> pvCustomOptions2.dismiss());

        })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();

        // Loads the three work-schedule options into the picker's single wheel.
        pvCustomOptions2.setPicker(cardBeans);//添加数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ContractActivityCollector, pairing with the add in initView.
        ContractActivityCollector.removeActivity(this);
    }

    /**
     * Builds the salary-day picker from the "1" to "31" list made in initView.
     */
    private void initdatatime(List<String> strings) {
        //条件选择器初始化，自定义布局
        pvCustomOptions3 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            salaryDay = strings.get(options1);
            // Stores the day as the list string, for example position 2 gives "3", which is the
            // value submit checks and saves.
            tv_salaryDay.setText(String.format("%s", salaryDay));

        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            //自定义布局中的控件初始化及事件处理
            TextView tv_finish = v.findViewById(R.id.tv_finish);//完成
            TextView iv_cancel = v.findViewById(R.id.iv_cancel);//取消

            // Same finish and cancel handling as the other option pickers: returnData fires the
            // select callback, while cancel leaves salaryDay unchanged.
            tv_finish.setOnClickListener(v1 -> {
                pvCustomOptions3.returnData();
                pvCustomOptions3.dismiss();
            });

            iv_cancel.setOnClickListener(v12 -> pvCustomOptions3.dismiss());

        })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();

        // Loads the 31 day strings into the picker's single wheel.
        pvCustomOptions3.setPicker(strings);//添加数据
    }
}
