/*
 * Runs a form that sends a project transfer request, with a new admin name, a phone number and a
 * verification code, through a ZRManagerContract.Presenter. The project id comes from the intent.
 * Results return through fail, getCodeSucess and Success. A successful code request starts a
 * countdown on the code button, driven by a Timer whose ticks are posted to the UI thread. The
 * issend flag blocks further code requests until a failure arrives or the countdown ends. A
 * successful transfer clears the stored session values and opens the login screen.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.ZRManagerContract;
import com.ng.site.api.persenter.ZRManagerPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.AppManager;

import java.util.Timer;
import java.util.TimerTask;

public class ZRManagerActivity extends BaseActivity implements ZRManagerContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_adminUserName)
    EditText et_adminUserName;

    /**
     * Read from the "projectId" intent extra in initData. It is null when the extra is absent and
     * is passed on unchanged.
     */
    String projectId;
    String verificationCode;
    String phone;
    /**
     * Assigned only in setPresenter. The instance built in initView is not stored here.
     */
    ZRManagerContract.Presenter presenter;

    @OnClick({R.id.line_back, R.id.tv_login ,R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_code:
                // Kept in a field because getcode reads the phone from here, not from a parameter.
                phone = et_user_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }

                // issend is true at first, after fail, and after a countdown ends. Any other tap
                // makes no request.
                getcode(issend);
                break;

            case R.id.tv_login:

                phone = et_user_phone.getText().toString().trim();
                verificationCode = et_code.getText().toString().trim();
                String adminName = et_adminUserName.getText().toString().trim();


                // Checks run in the order phone, code, name. Only the first empty field is
                // reported.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(adminName)) {
                    ToastUtils.show("请输入新管理员名称");
                    return;
                }

                presenter.transferProject(adminName,phone,projectId,verificationCode);

        }
    }

    /**
     * Gate for code requests: cleared when a request is made, restored by fail or by the countdown
     * reset.
     */
    boolean issend = true;
    public void getcode(boolean send) {
        // Cleared even when send is false, so taps while a request is pending or a countdown is
        // running do nothing.
        issend = false;
        if (send) {
            presenter.getCode(phone ,projectId);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("转让主管理员");
        new ZRManagerPresenter(this);
    }


    @Override
    public void fail(String msg) {
        // Any failure, from a code request or from a transfer, reopens code requests.
        issend = true;
        ToastUtils.show(msg);
    }

    @Override
    public void Success(BaseModel loginModel) {
        ToastUtils.show("转让成功");
        loginOut();
    }


    private void loginOut() {
        // Overwrites each key with an empty string instead of removing it.
        SPUtils.getInstance().put("Authorization", "");
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        // Other activities are removed first, so the login screen opens with no older screens
        // behind it.
        AppManager.getInstance().removeAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void getCodeSucess(BaseModel projectListModel) {
        // The countdown starts only after the presenter reports success, not when the button is
        // tapped.
        startCountDown(true);
        ToastUtils.show("获取验证码成功!");
    }

    Timer timer;
    TimerTask countDownTask;
    /**
     * true disables the button and starts a one-second tick. false stops the timer and restores
     * the button. One Timer and one task are held per countdown.
     */
    public void startCountDown(boolean enable) {
        if (enable) {
            tv_code.setEnabled(false);
            tv_code.setText("60秒");
            timer = new Timer();
            countDownTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread, so each tick is posted to the UI thread
                    // before touching the views.
                    runOnUiThread(() -> {
                        // The count lives in the view's tag. The first tick finds no tag, so 60
                        // becomes 59 and "59秒" shows. A tick that finds 1 drops to 0 and ends the
                        // countdown. The button shows 60 down to 1 over about a minute.
                        int cd = 60;
                        Object tag = null;
                        try {
                            tag = tv_code.getTag();
                        } catch (Throwable ignore) {}
                        if (tag != null)
                            cd = (int) tag;
                        cd--;
                        if (cd <= 0) {
                            startCountDown(false);
                        } else {
                            try {
                                tv_code.setText(cd + "秒");
                                tv_code.setTag(cd);
                            } catch (Throwable ignore) {
                            }
                        }
                    });
                }
            };
            // The first tick comes one second after the label shows 60, then one every second.
            timer.schedule(countDownTask, 1000, 1000);
        } else {
            // timer.cancel ends the timer's thread, so a new Timer is needed for the next
            // countdown.
            countDownTask.cancel();
            timer.cancel();
            try {
                tv_code.setText(getResources().getString(R.string.login_code_get));
                // Resetting the tag to 60 makes the next countdown start again from 59.
                tv_code.setTag(60);
                issend = true;
                tv_code.setEnabled(true);
            } catch (Throwable ignore) {}
        }
    }

    @Override
    protected void onDestroy() {
        // timer is null if no countdown has started. Cancelling stops ticks from reaching views
        // after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(ZRManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zrmanager;
    }
}
