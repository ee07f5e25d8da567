/*
 * Runs a phone-and-SMS-code login screen that hands off to face liveness screens. On start,
 * initView jumps to MainActivity when a stored "Authorization" value is non-empty; otherwise it
 * fills the shared liveness action list and configures and initializes the face SDK, recording the
 * outcome in mIsInitSuccess. The code button asks the presenter for a code, and SendCodeSuccess
 * starts a countdown kept in tv_code's tag. The login button passes through the permission
 * dispatcher before presenter.login. LoginSuccess then picks the liveness login or collection
 * screen from the face-registered flag and passes the phone along.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.MainActivity;
import com.ng.site.MyApp;
import com.ng.site.R;
import com.ng.site.api.config.QualityConfig;
import com.ng.site.api.config.QualityConfigManager;
import com.ng.site.api.contract.LoginContract;
import com.ng.site.api.persenter.LoginPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.LoginModel;
import com.ng.site.utils.SharedPreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.PermissionRequest;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_appname)
    TextView tv_appname;

    /**
     * Assigned only through setPresenter; onViewClicked, getcode and showLocal all call it, so it
     * must be set before any click is handled.
     */
    LoginContract.Presenter presenter;
    //启用定时器进行倒计时
    Timer timer;
    /**
     * startCountDown(true) replaces both timer and task, startCountDown(false) cancels them, and
     * onDestroy cancels the timer.
     */
    TimerTask countDownTask;

    //是否可以发送验证码
    boolean issend = true;
    /**
     * Read from the inputs at click time; LoginSuccess later forwards phone to the liveness
     * screen, so it holds the number that was submitted.
     */
    String phone, verificationCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    // 登录所需权限（存储、相机）
    protected String[] locationPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Returns false at the first permission that is not granted and true when all are granted; an
     * empty array also yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The new presenter is not kept from this expression; the field is filled only by
        // setPresenter.
        new LoginPresenter(this);
        tv_appname.setText(getString(R.string.app_name));
        // With a non-empty token the user goes straight to MainActivity and this activity finishes
        // before the liveness list or SDK is set up; a missing or empty token keeps the login
        // form.
        String userToke = SPUtils.getInstance().getString("Authorization");
        SPUtils.getInstance().put("Authorization", userToke);
        //是否登陆
        if (!TextUtils.isEmpty(userToke)) {
            startAnimActivity(MainActivity.class);
            this.finish();
            return;
        }
        /*----------------活体识别-------------------*/
        addActionLive();
        //初始化（SDK SO文件加载 + 证书激活）
        initLicense();

    }

    @OnClick({R.id.tv_code, R.id.tv_login, R.id.tv_rigister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // An empty phone only shows a toast; otherwise getcode decides from issend whether a
            // request really goes out.
            case R.id.tv_code:
                phone = et_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getResources().getString(R.string.login_phone_empty));
                    return;
                }
                getcode(issend);
                break;
            case R.id.tv_rigister: {
                startAnimActivity(SiteRegisterActivity.class);
                break;
            }
            case R.id.tv_login: {
                // If any storage or camera permission is missing, the dispatcher takes over and
                // reaches showLocal, which repeats the same field checks once all are granted;
                // with the permissions already held, the checks run here directly.
                if (!checkPermissions(this, locationPermissions)) {
                    LoginActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                } else {
                    phone = et_user_name.getText().toString().trim();
                    verificationCode = et_code.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(verificationCode)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    presenter.login(phone, verificationCode);
                }

            }
            break;
        }
    }


    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * A registered face goes to the liveness login screen only after the SDK has reported success;
     * before that the user just sees a wait toast and must tap login again. An unregistered face
     * goes to the collection screen without that check. Both screens get the phone under the
     * "phone" extra.
     */
    @Override
    public void LoginSuccess(LoginModel model) {
        if (model.getData().isFaceRegistered()) {
            if (!mIsInitSuccess) {
                ToastUtils.show("初始化中，请稍候...");
                return;
            }
            Intent intent = new Intent(LoginActivity.this,
                    BaiduFaceLivenessLoginActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        } else {
            Intent intent = new Intent(LoginActivity.this, BaiduFaceLivenessCollecActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .navigationBarAlpha(0.2f)
                .fullScreen(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void SendCodeSuccess(BaseModel model) {
        ToastUtils.show("验证码发送成功");
        startCountDown(true);
    }

    /**
     * Setting issend back to true lets the next tap on tv_code send a new request.
     */
    @Override
    public void sendFaile(String mag) {
        issend = true;
        ToastUtils.show(mag);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * issend is cleared before the request, so a second tap while this one is pending finds it
     * false and sends nothing.
     */
    public void getcode(boolean sendStatus) {
        issend = false;
        if (sendStatus)
            presenter.sendCode(phone);
    }

    /**
     * With true, this disables tv_code, shows 60 and schedules a tick every second after a
     * one-second delay. Each tick runs on the UI thread, reads the remaining seconds from
     * tv_code's tag, decrements it and writes it back. Example: the first tick finds no tag, takes
     * 60 and shows 59; on the sixtieth tick the value reaches 0 and startCountDown(false) stops
     * the timer, restores the label, resets the tag and re-enables sending.
     */
    public void startCountDown(boolean status) {
        if (status) {
            tv_code.setEnabled(false);
            tv_code.setText("60秒");
            timer = new Timer();
            countDownTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Object tag = null;
                            try {
                                tag = tv_code.getTag();
                            } catch (Throwable e) {
                            }
                            // A missing tag counts as 60; after the first tick the tag holds the
                            // Integer written below.
                            int time = tag != null ? (int) tag : 60;
                            time--;

                            if (time <= 0) {
                                startCountDown(false);
                            } else {
                                try {
                                    tv_code.setText(time + "秒");
                                    tv_code.setTag(time);
                                } catch (Throwable e) {
                                }
                            }
                        }
                    });
                }
            };
            timer.schedule(countDownTask, 1000, 1000);
        } else {
            // Expects an earlier startCountDown(true), which created both the task and the timer
            // that are cancelled here.
            countDownTask.cancel();
            timer.cancel();
            try {
                tv_code.setText(getResources().getString(R.string.login_code_get));
                // Putting the tag back to 60 makes the next countdown start again from 59.
                tv_code.setTag(60);

                issend = true;
                tv_code.setEnabled(true);
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Reached from the permission dispatcher once all three permissions are granted; it checks the
     * phone and code like the login click and then calls presenter.login.
     */
    void showLocal() {
        phone = et_user_name.getText().toString().trim();
        verificationCode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        presenter.login(phone, verificationCode);
    }

    // 用户第一次拒绝，提示用户我们为什么需要这个权限
    void showRationaleForCamera(final PermissionRequest request) {
        // proceed asks the system for the permissions again; cancel goes to showDeniedForCamera,
        // which shows the settings prompt.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> {
                    // 请求权限
                    request.proceed();
                })
                .setNegativeButton("取消", (dialog, button) -> {
                    request.cancel();
                })
                .show();
    }

    //用户点击了拒绝，提示用户到设置中授权
    void showDeniedForCamera() {
        // A plain denial shows the same settings dialog as a never-ask denial instead of asking
        // again.
        showMissingPermissionDialog();
    }


    //用户点击了拒绝并且选择了不再提示，提示用户到设置中授权
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    //显示提示对话框
    private void showMissingPermissionDialog() {
        // 提示引导用户开启权限,不然无法进行活体检测
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside it, so the user must choose cancel,
        // which does nothing, or the button that opens settings.
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);


        // 拒绝，不做处理
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {


        });

        // 启动当前的APP设置⻚⾯
        builder.setPositiveButton(R.string.setting, (dialog, which) -> {
            startAppSettings();


        });

        builder.setCancelable(false);
        builder.show();
    }

    //设置界面跳转⻚⾯
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI built from the running package name points the settings screen at this
        // app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher acts only on its own request code and ignores any other.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交由权限分发类处理
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /*------------------------活体检测  start----------------------*/
    private boolean mIsInitSuccess = false; // SDK初始化是否成功

    /**
     * 添加活体检测动作顺序（详见{@link com.baidu.idl.face.platform.LivenessTypeEnum}）
     */
    private void addActionLive() {
        // The list is cleared first so that it holds exactly eye, mouth and head-right, in that
        // order, each time; setFaceConfig then hands this shared list to the SDK.
        MyApp.livenessList.clear();
        MyApp.livenessList.add(LivenessTypeEnum.Eye);
        MyApp.livenessList.add(LivenessTypeEnum.Mouth);
        MyApp.livenessList.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * SDK初始化，本地授权方式
     */
    private void initLicense() {

        // addActionLive must run before this because the config copies the liveness list. If the
        // quality file cannot be read, the SDK is never initialized and mIsInitSuccess stays
        // false, so a registered-face login only shows the wait toast. Both callbacks switch to
        // the UI thread before touching the flag that LoginSuccess reads there.
        boolean initStatus = setFaceConfig();
        if (!initStatus) {
            ToastUtils.show("初始化失败 = json配置文件解析出错");
            return;
        }
        FaceSDKManager.getInstance().initialize(this, "YOUR_LICENSE_ID",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsInitSuccess = true;
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("初始化失败 = " + errCode + ", " + errMsg);
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }

    /**
     * 初始化faceConfig
     *
     * @return 质量配置读取成功时返回true
     */
    private boolean setFaceConfig() {
        // Takes the SDK's current config, overwrites the quality thresholds from the quality file
        // and the fixed detection, crop and liveness settings, and then stores it back with
        // setFaceConfig.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();

        SharedPreferencesUtil faceSave = new SharedPreferencesUtil(this);
        // -1 is the default used when no level has been saved, and it falls back to
        // MyApp.qualityLevel below.
        int qualityLevel = (int) faceSave.getSharedPreference("quality_save", -1);

        // 未保存质量等级时使用默认等级
        if (qualityLevel == -1) {
            qualityLevel = MyApp.qualityLevel;
        }

        QualityConfigManager configManager = QualityConfigManager.getInstance();
        // The level's thresholds are loaded into the manager; a null getConfig afterwards means
        // the read failed, and initLicense reports it as a parse error.
        configManager.readQualityFile(getApplicationContext(), qualityLevel);
        QualityConfig qualityConfig = configManager.getConfig();
        if (qualityConfig == null) {
            // 读取质量配置文件失败
            return false;
        }
        // 模糊度
        faceConfig.setBlurnessValue(qualityConfig.getBlur());
        // 最小光照
        faceConfig.setBrightnessValue(qualityConfig.getMinIllum());
        // 最大光照
        faceConfig.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        // 左眼遮挡
        faceConfig.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        // 右眼遮挡
        faceConfig.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        // 鼻子遮挡
        faceConfig.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        // 嘴巴遮挡
        faceConfig.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        // 左脸颊遮挡
        faceConfig.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        // 右脸颊遮挡
        faceConfig.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        // 下巴遮挡
        faceConfig.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        // 头部姿态角度
        faceConfig.setHeadPitchValue(qualityConfig.getPitch());
        faceConfig.setHeadYawValue(qualityConfig.getYaw());
        faceConfig.setHeadRollValue(qualityConfig.getRoll());
        // 最小人脸大小
        faceConfig.setMinFaceSize(200);
        // 人脸置信度
        faceConfig.setNotFaceValue(0.6f);
        // 人眼睁闭眼阈值
        faceConfig.setEyeClosedValue(0.7f);
        // 原图缓存数量设置
        faceConfig.setCacheImageNum(3);
        // 设置活体动作
        faceConfig.setLivenessTypeList(MyApp.livenessList);
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(MyApp.isLivenessRandom);
        // 设置开启提示音
        faceConfig.setSound(MyApp.isOpenSound);
        // 原图缩放系数
        faceConfig.setScale(1.0f);
        // 抠图高
        faceConfig.setCropHeight(640);
        // 抠图宽
        faceConfig.setCropWidth(480);
        faceConfig.setEnlargeRatio(1.5f);
        // 加密类型
        faceConfig.setSecType(0);
        // 人脸检测超时设置，15s
        faceConfig.setTimeDetectModule(15000);
        // 检测框的远近比例
        faceConfig.setFaceFarRatio(0.4F);
        faceConfig.setFaceClosedRatio(1.0F);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any countdown ticks still scheduled when the activity closes
        // mid-countdown.
        if (timer != null) timer.cancel();
        // 释放资源
        FaceSDKManager.getInstance().release();
    }
}
