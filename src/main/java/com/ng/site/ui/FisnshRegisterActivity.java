/*
 * Collects the administrator phone and SMS code, merges them into the registration form passed in,
 * and submits the form. Clicks go through onViewClicked to the presenter. Its answers come back
 * through SendSuccess or sendFail for the code, and through registSuccess or fail for the
 * registration. The code button stays disabled while a request or the countdown runs. sendFail or
 * the timer's end turns it back on, and onDestroy cancels the timer.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.FinshRegisterContract;
import com.ng.site.api.persenter.FinshRegisterPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.RegisterSucessModel;
import com.ng.site.bean.UserRegisterModel;

/**
 * Last step of the project registration: the administrator's phone and its SMS code are sent with
 * the project form filled in SiteRegisterActivity (the "item" extra). On success the user is taken
 * back to the login screen to log in with that phone.
 */
public class FisnshRegisterActivity extends BaseActivity implements FinshRegisterContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_siteName)
    TextView tv_siteName;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * Filled only by setPresenter; the clicks in onViewClicked assume it has been set before the
     * user taps.
     */
    FinshRegisterContract.Presenter presenter;
    UserRegisterModel item;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finsh_register;
    }

    @Override
    protected void initData() {
        super.initData();
        // The new instance is not stored here, so it reaches the presenter field only through
        // setPresenter.
        new FinshRegisterPresenter(this);
        tv_title.setText(getString(R.string.sa_register_title));
        item = (UserRegisterModel) getIntent().getSerializableExtra("item");
        tv_siteName.setText(item.getProjectName());
        // The project manager's phone, when given, is offered as the administrator's.
        et_phone.setText(item.getManagerPhone());
    }

    @OnClick({R.id.line_back, R.id.tv_code, R.id.tv_login})
    public void onViewClicked(View view) {
        // Read before the switch, so the code request and the registration both use the same
        // trimmed phone. It may differ from the manager phone filled in by initData.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Disabled before the request so repeated taps send one code; sendFail or the
                // countdown's onFinish turns it back on.
                tv_code.setEnabled(false);
                presenter.sendCode(phone);
                break;
            case R.id.tv_login:
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Every field of the form is serialized with the app's Gson. phone and
                // verificationCode are then added, replacing any field of the same name. For
                // example, a form with projectName becomes
                // {"projectName":…,"phone":…,"verificationCode":…}.
                JsonObject json = GsonUtils.getGson().toJsonTree(item).getAsJsonObject();
                json.addProperty("phone", phone);
                json.addProperty("verificationCode", code);
                presenter.register(json.toString());
                break;
        }
    }

    @Override
    public void SendSuccess(BaseModel code) {
        ToastUtils.show("验证码发送成功");
        // The code can be asked for again after 60 seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 42,300 ms left shows 42秒; the button stays
                // disabled until onFinish.
                tv_code.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                tv_code.setText(getString(R.string.login_code_get));
                tv_code.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void sendFail(String msg) {
        tv_code.setEnabled(true);
        ToastUtils.show(msg);
    }

    @Override
    public void registSuccess(RegisterSucessModel model) {
        ToastUtils.show("注册成功，请登录");
        // Closes this screen and the project form above the login screen.
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP finishes the activities above an existing LoginActivity, and SINGLE_TOP hands
        // the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(FinshRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Null when no code was sent; cancelling keeps onTick from touching tv_code after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
