/*
 * Shows a project's quality and safety summary and acts as the hub to its detail screens. On each
 * resume it asks the presenter for the counts of the project whose id arrived in the launching
 * intent, and success() writes the safe and mass figures into two matching groups of eight text
 * views. The last safe and mass beans are kept in fields so taps on the summary rows can pass them
 * to SafeHiddenListActivity together with a days filter and a hidden type. Other taps open the
 * feedback list, the project list screen, or a bottom menu with a WeChat mini program and user
 * management. The presenter field is set only by setPresenter, and onResume relies on that having
 * happened.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.ng.site.R;
import com.ng.site.api.contract.QualitysafetyContract;
import com.ng.site.api.persenter.QualitySafetyPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AuditStatusBeanX;
import com.ng.site.bean.QualitySafeBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Acts as the contract's View: the presenter reports back through success and fail, and this class
 * only renders the result and routes clicks.
 */
public class QualitysafetyActivity extends BaseActivity implements QualitysafetyContract.View {
    /**
     * The four tv_safe views show, in order, the yesterday, today, seven-day and total counts from
     * the safe bean; the tv_mass views mirror them for the mass bean.
     */
    @BindView(R.id.tv_safe_1)
    TextView tv_safe_1;
    @BindView(R.id.tv_safe_2)
    TextView tv_safe_2;
    @BindView(R.id.tv_safe_3)
    TextView tv_safe_3;
    @BindView(R.id.tv_safe_4)
    TextView tv_safe_4;
    @BindView(R.id.tv_mass_1)
    TextView tv_mass_1;
    @BindView(R.id.tv_mass_2)
    TextView tv_mass_2;
    @BindView(R.id.tv_mass_3)
    TextView tv_mass_3;
    @BindView(R.id.tv_mass_4)
    TextView tv_mass_4;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The hid views show one number per audit status value: value 1 goes to the _1 view, up to
     * value 4 in the _4 view, for mass here and for safe below.
     */
    @BindView(R.id.tv_mass_hid_1)
    TextView tv_mass_hid_1;
    @BindView(R.id.tv_mass_hid_2)
    TextView tv_mass_hid_2;
    @BindView(R.id.tv_mass_hid_3)
    TextView tv_mass_hid_3;
    @BindView(R.id.tv_mass_hid_4)
    TextView tv_mass_hid_4;
    @BindView(R.id.tv_safe_hid_1)
    TextView tv_safe_hid_1;
    @BindView(R.id.tv_safe_hid_2)
    TextView tv_safe_hid_2;
    @BindView(R.id.tv_safe_hid_3)
    TextView tv_safe_hid_3;
    @BindView(R.id.tv_safe_hid_4)
    TextView tv_safe_hid_4;

    /**
     * Assigned only in setPresenter; onResume calls through it, so it must be set before the first
     * resume.
     */
    QualitysafetyContract.Presenter presenter;

    /**
     * Read from the intent in initData and forwarded unchanged to the presenter request and to
     * every screen opened from here.
     */
    private String projectId;
    /**
     * Cached from the latest success so clicks can forward them; until the first success arrives
     * both are null and the list screen receives a null extra.
     */
    QualitySafeBean.DataBean.SafeBean safe;
    QualitySafeBean.DataBean.MassBean mass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualitysafety;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // DialogSettings fields are static, so this iOS style, light theme and blur setup applies
        // to every dialog the library shows afterwards, including the BottomMenu opened in
        // onViewClicked.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("质量安全");
        // If the extra is absent this is null, and that null is what the presenter and the
        // launched screens receive.
        projectId = getIntent().getStringExtra("projectId");
        // The new presenter is not stored here; the reference used later arrives through
        // setPresenter.
        new QualitySafetyPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume instead of once at creation refreshes the counts each time the
        // user returns from a list or feedback screen.
        presenter.geHhelperContent(projectId);
    }

    /**
     * Every listed id goes to one handler; an id with no matching case in the switch below falls
     * through and does nothing.
     */
    @OnClick({R.id.line_back, R.id.line_face, R.id.line_qualitysafety, 2131296868, R.id.line_safe_1, R.id.line_safe_2, R.id.line_safe_3, R.id.line_safe_4,
            R.id.line_mass_1, R.id.line_mass_2, R.id.line_mass_3, R.id.line_mass_4,
            R.id.line_safe_feedback_1, R.id.line_safe_feedback_2, R.id.line_safe_feedback_3, R.id.line_safe_feedback_4,
            R.id.line_mass_feedback_1, R.id.line_mass_feedback_2, R.id.line_mass_feedback_3, R.id.line_mass_feedback_4
    })
    public void onViewClicked(View view) {
        // One Intent per click, filled in by whichever case runs; the bottom menu lambda captures
        // it and fills it only when an item is chosen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_qualitysafety://用户管理

                // The menu callback matches on position, so the order of this text array decides
                // the action: index 0 launches the mini program and index 1 opens user management
                // with the project id.
                BottomMenu.build(this)
                        .setMenuTextList(new String[]{"打开小程序", "用户管理"})
                        .setOnMenuItemClickListener((v, index) -> {
                            if (index == 1) {
                                intent.setClass(this, UserManageListActivity.class);
                                intent.putExtra("projectId", projectId);
                                startActivity(intent);
                            }
                            if (index == 0) {
                                // Builds a WeChat API handle for the given app id and sends a
                                // launch request naming the mini program; this screen does not
                                // handle the result.
                                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                req.path = "";
                                req.miniprogramType = 0;
                                api.sendReq(req);
                            }
                        })
                        .show();
                break;
            case R.id.line_face:
                intent.setClass(this, QualityListSafeActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;

            // The four safe rows all open SafeHiddenListActivity with hiddenType 1 and the cached
            // safe bean; only daysType changes, being 2, 1, 3 and empty for rows 1 to 4, while
            // success fills tv_safe_1 to tv_safe_4 with yesterday, today, seven-day and total
            // counts in that order.
            case R.id.line_safe_1:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "2");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("safe", safe);
                startActivity(intent);
                break;
            case R.id.line_safe_2:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "1");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("safe", safe);
                startActivity(intent);
                break;
            case R.id.line_safe_3:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "3");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("safe", safe);
                startActivity(intent);
                break;
            case R.id.line_safe_4:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("safe", safe);
                startActivity(intent);
                break;
            // The mass rows repeat the safe rows with hiddenType 2 and the cached mass bean in
            // place of the safe one, using the same daysType order 2, 1, 3 and empty.
            case R.id.line_mass_1:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "2");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("mass", mass);
                startActivity(intent);
                break;
            case R.id.line_mass_2:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "1");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("mass", mass);
                startActivity(intent);
                break;
            case R.id.line_mass_3:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "3");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("mass", mass);
                startActivity(intent);
                break;
            case R.id.line_mass_4:
                intent.setClass(this, SafeHiddenListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("daysType", "");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("mass", mass);
                startActivity(intent);
                break;
            // Feedback rows open HiddenFeedbackListActivity with funFlag 1 to 4 matching the row
            // number, an empty level, and hiddenType 1 for safe or 2 for mass.
            case R.id.line_safe_feedback_1:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "1");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_safe_feedback_2:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "2");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_safe_feedback_3:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "3");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_safe_feedback_4:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "4");
                intent.putExtra("hiddenType", "1");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_mass_feedback_1:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "1");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_mass_feedback_2:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "2");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_mass_feedback_3:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "3");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
            case R.id.line_mass_feedback_4:
                intent.setClass(this, HiddenFeedbackListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("funFlag", "4");
                intent.putExtra("hiddenType", "2");
                intent.putExtra("level", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Nothing is done on failure, so the text views keep whatever the last successful response
     * wrote.
     */
    @Override
    public void fail(String msg) {

    }

    @Override
    public void success(QualitySafeBean bean) {
        // A response without data returns early and leaves both the cached beans and the views as
        // they were.
        QualitySafeBean.DataBean data = bean.getData();
        if (data == null)
            return;
        // The fields are replaced before the null checks below, so a response with no safe part
        // makes later safe-row clicks forward null.
        safe = data.getSafe();
        mass = data.getMass();


        if (safe != null) {
            // Formatting with %s turns each count into its string form whatever numeric type the
            // getter returns.
            tv_safe_1.setText(String.format("%s", safe.getYesterday()));
            tv_safe_2.setText(String.format("%s", safe.getToday()));
            tv_safe_3.setText(String.format("%s", safe.getSevenDays()));
            tv_safe_4.setText(String.format("%s", safe.getTotal()));

            // Each entry is routed by its status value, for example an entry with value 3 and
            // number 5 sets tv_safe_hid_3 to 5. A value outside 1 to 4 updates nothing, a status
            // absent from the list leaves that view's earlier text, and if two entries share a
            // value the later one wins.
            List<AuditStatusBeanX> auditStatus = safe.getAuditStatus();
            if (auditStatus != null)
            for (int i = 0; i < auditStatus.size(); i++) {
                if (auditStatus.get(i).getAuditStatus().getValue() == 1) {
                    tv_safe_hid_1.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
                if (auditStatus.get(i).getAuditStatus().getValue() == 2) {
                    tv_safe_hid_2.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
                if (auditStatus.get(i).getAuditStatus().getValue() == 3) {
                    tv_safe_hid_3.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
                if (auditStatus.get(i).getAuditStatus().getValue() == 4) {
                    tv_safe_hid_4.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
            }

        }
        if (mass != null) {
            tv_mass_1.setText(String.format("%s", mass.getYesterday()));
            tv_mass_2.setText(String.format("%s", mass.getToday()));
            tv_mass_3.setText(String.format("%s", mass.getSevenDays()));
            tv_mass_4.setText(String.format("%s", mass.getTotal()));
            List<AuditStatusBeanX> auditStatus = mass.getAuditStatus();
            // Returning here skips nothing, since the mass block is the last work in the method.
            if (auditStatus == null)
                return;
            for (int i = 0; i < auditStatus.size(); i++) {
                if (auditStatus.get(i).getAuditStatus().getValue() == 1) {
                    tv_mass_hid_1.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
                if (auditStatus.get(i).getAuditStatus().getValue() == 2) {
                    tv_mass_hid_2.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
                if (auditStatus.get(i).getAuditStatus().getValue() == 3) {
                    tv_mass_hid_3.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
                if (auditStatus.get(i).getAuditStatus().getValue() == 4) {
                    tv_mass_hid_4.setText(String.format("%s", auditStatus.get(i).getNumber()));
                }
            }
        }

    }

    @Override
    public void setPresenter(QualitysafetyContract.Presenter presenter) {
        // Keeps the presenter handed over through the contract so onResume can request data with
        // it.
        this.presenter = presenter;
    }
}
