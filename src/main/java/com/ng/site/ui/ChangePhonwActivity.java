/*
 * Changes a user's phone number after SMS verification. Tapping tv_code requests a code for the
 * entered number; the issend flag allows only one request at a time. A successful code request
 * starts a 60-second countdown on tv_code. When the countdown ends, the button is enabled again
 * and new requests are allowed. Tapping tv_login sends the new number, the code and the user id,
 * and a successful change closes the screen.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.ChangePhoneContract;
import com.ng.site.api.persenter.ChangePhonePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.Check;
import com.ng.site.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhonwActivity extends BaseActivity implements ChangePhoneContract.View {
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_title)
    TextView tv_title;
    ChangePhoneContract.Presenter presenter;
    /**
     * true while a code request may be sent; cleared when a request goes out, set again by fail or
     * by the end of the countdown.
     */
    boolean issend = true;
    Timer timer;
    TimerTask countDownTask;
    String phone;
    String verificationCode;
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @OnClick({R.id.tv_login, R.id.tv_code, R.id.line_back})
    public void onViewClicked(View view) {
        // A click is dropped whenever Check.isFastClick() returns false, before any branch runs.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login:
                // Both inputs are trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast.
                phone = et_user_name.getText().toString().trim();
                verificationCode = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                presenter.changePhone(phone, verificationCode, userId);
                break;
            case R.id.tv_code:
                phone = et_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                // The current issend value decides inside getcode whether a request is actually
                // sent.
                getcode(issend);
                break;
            case R.id.line_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * issend is cleared before the argument is checked, so while a request is pending further taps
     * do nothing. Example: first tap, getcode(true) sends and sets issend false; second tap,
     * getcode(false) sends nothing.
     */
    public void getcode(boolean isSend) {
        issend = false;
        if (isSend) {
            presenter.code(phone, userId);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("手机号修改");
        new ChangePhonePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The phone from the intent is only an initial value; both click branches overwrite it
        // with the text field's content.
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void fail(String message) {
        // This runs for failures of both requests, so a failed phone change also re-allows code
        // requests.
        issend = true;
        ToastUtils.show(message);
    }

    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void codeSucess(BaseModel baseModel) {
        startCountDown(true);
        ToastUtils.show("获取验证码成功!");
    }

    @Override
    public void setPresenter(ChangePhoneContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // timer is null unless a code request has succeeded, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The remaining seconds live in tv_code's tag. A missing tag counts as 60. The timer waits
     * 1000 ms, then ticks every 1000 ms; each tick subtracts one, so the text runs 59, 58 and so
     * on, and the tick that would reach 0 ends the countdown instead.
     */
    public void startCountDown(boolean isStart) {
        if (isStart) {
            tv_code.setEnabled(false);
            tv_code.setText("60秒");
            timer = new Timer();
            countDownTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the view reads and writes are
                    // posted to the UI thread.
                    runOnUiThread(() -> {
                        Object tag = null;
                        try {
                            tag = tv_code.getTag();
                        } catch (Throwable e) {
                        }
                        int timeRemian = (tag != null ? (Integer) tag : 60) - 1;
                        if (timeRemian <= 0) {
                            startCountDown(false);
                        } else {
                            try {
                                tv_code.setText(timeRemian + "秒");
                                tv_code.setTag(timeRemian);
                            } catch (Throwable e) {
                            }
                        }

                    });
                }
            };
            timer.schedule(countDownTask, 1000, 1000);
        } else {
            // Resetting the tag to 60 makes the next countdown start from 59 again, and it
            // restores issend and the button so a new code can be requested.
            countDownTask.cancel();
            timer.cancel();
            try {
                tv_code.setText(getResources().getString(R.string.login_code_get));
                tv_code.setTag(60);
                issend = true;
                tv_code.setEnabled(true);
            } catch (Throwable thr) {
            }
        }
    }
}
