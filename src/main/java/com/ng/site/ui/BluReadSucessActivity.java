/*
 * Collects a worker's identity-card details, either pre-filled from an intent model after a card
 * read or typed in, and validates them. Once the phone number is found unregistered, it composes
 * card images and opens face registration. Tapping Next first checks runtime permissions.
 * Validation then calls presenter.checkPhoneExt, whose answer is handled in checkPhoneSuces. That
 * method fills useRegisterAddModel, composes the card through IdentityCardHandler and saves the
 * front and back images in SPUtils. It then either starts RegisterArcFaceActivity directly or runs
 * activeEngine first. The String fields are shared scratch state: each submit path overwrites them
 * from the inputs before checkPhoneSuces reads them.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.IdCardContract;
import com.ng.site.api.persenter.IdcardPresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CheckPhoneIxitModel;
import com.ng.site.bean.IdbackModel;
import com.ng.site.bean.SfzModel;
import com.ng.site.bean.UseRegisterAddModel;
import com.ng.site.utils.Check;
import com.ng.site.utils.ImageUtil;
import com.melrotro.idcard.IdentityCardHandler;
import com.melrotro.idcard.entity.IdentityCard;
import com.melrotro.idcard.listener.CompoundListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import permissions.dispatcher.PermissionRequest;

/**
 * Implements IdCardContract.View, but only setPresenter and checkPhoneSuces do any work here; the
 * card front/back and failure callbacks are empty.
 */
public class BluReadSucessActivity extends BaseActivity implements IdCardContract.View {

    /**
     * Assigned only in setPresenter; a submit that passes validation before that point would throw
     * a NullPointerException at checkPhoneExt.
     */
    IdCardContract.Presenter presenter;

    /**
     * Card data received as the "item" extra; when it is non-null, initData copies it into the
     * inputs through readCardSuccess.
     */
    UseRegisterAddModel identityCardStr;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.et_userName)
    EditText et_userName;

    @BindView(R.id.et_idCard)
    EditText et_idCard;

    @BindView(R.id.et_nation)
    EditText et_nation;

    @BindView(R.id.et_grantOrg)
    EditText et_grantOrg;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_sex)
    EditText et_sex;


    @BindView(R.id.et_userphone)
    EditText et_userphone;

    @BindView(R.id.et_startDate)
    EditText et_startDate;

    @BindView(R.id.et_endDate)
    EditText et_endDate;

    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    /**
     * These copies are taken from the inputs on each submit, and checkPhoneSuces reads the copies
     * rather than the views, so they must be refreshed before presenter.checkPhoneExt is called.
     */
    String userName;//姓名
    String phone;//电话
    String idCard;//身份证号码
    String nation;//民族
    String sex;//性别
    String address;//地址
    String grantOrg;//发证机关
    String startDate;//开始时间
    String endDate;//结束时间
    String birthday;//生日
    /**
     * Routing extras from the intent, forwarded unchanged to RegisterArcFaceActivity in every
     * branch that opens it.
     */
    String projectId;//项目id
    String teamId;//班组id
    String teamName;//班组名称
    @BindView(R.id.tv_birthYear)
    EditText birthYearTextView;

    @BindView(R.id.tv_birthMonth)
    EditText birthMonthTextView;

    @BindView(R.id.tv_birthDay)
    EditText birthDayTextView;
    /**
     * Built only in checkPhoneSuces after the phone is found unused and null until then; it is
     * sent as the "item" extra to face registration.
     */
    UseRegisterAddModel useRegisterAddModel;
    /**
     * Intent extra "blueTag", defaulting to false, passed through to the next screen.
     */
    boolean blueTag;


    /**
     * Returns false at the first permission that is not granted and true only when all are
     * granted; an empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(context, s)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluread_sucess;
    }

    @OnClick({R.id.tv_next, R.id.line_back})
    public void onViewClicked(View view) {
        // When Check.isFastClick returns false the tap is ignored, so neither Back nor Next runs.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                // If any permission in locationPermissions is missing, control goes to the
                // dispatcher, which ends in showLocal once access is granted; otherwise the same
                // checks run inline.
                if (!checkPermissions(this, locationPermissions)) {
                    BluReadSucessActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                } else {
                    userName = et_userName.getText().toString().trim();
                    phone = et_userphone.getText().toString().trim();
                    idCard = et_idCard.getText().toString().trim();

                    sex = et_sex.getText().toString().trim();
                    nation = et_nation.getText().toString().trim();
                    address = et_address.getText().toString().trim();
                    grantOrg = et_grantOrg.getText().toString().trim();
                    startDate = et_startDate.getText().toString().trim();
                    endDate = et_endDate.getText().toString();
                    // The birthday is rebuilt from three inputs; for example 1990, 05 and 12 give
                    // "1990-05-12", which RegexUtils.isDate checks further down.
                    birthday = birthYearTextView.getText().toString().trim() + "-" + birthMonthTextView.getText().toString().trim() + "-" + birthDayTextView.getText().toString().trim();
                    // Checks run in a fixed order and stop at the first failure with a toast, so
                    // only one message appears per tap.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.show("用户民不能为空");
                        return;
                    }
                    if (!checkPhone(phone)) {
                        ToastUtils.show("请输入手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(sex)) {
                        ToastUtils.show("性别不能为空");
                        return;
                    }

                    // Nation must pass RegexUtils.isZh, that is, contain Chinese characters.
                    if (!RegexUtils.isZh(nation)) {
                        ToastUtils.show("请输入正确的名族");
                        return;
                    }


                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.show("地址不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(grantOrg)) {
                        ToastUtils.show("发证机关不能为空");
                        return;
                    }


                    if (!RegexUtils.isDate(birthday)) {
                        ToastUtils.show("请输入正确的出生日期");
                        return;
                    }


                    //验证身份证是否正确
                    if (!RegexUtils.isIDCard15(idCard) && !RegexUtils.isIDCard18(idCard)) {
                        ToastUtils.show("请输入正确的身份证号");
                        return;
                    }

                    // The server's answer is handled in checkPhoneSuces, which continues the flow
                    // only for an unregistered number.
                    presenter.checkPhoneExt(phone);
                }
                break;
            case R.id.line_back:
                finish();
                break;

        }
    }

    /**
     * Requires exactly 11 digits starting with 1: "13800000000" passes, while the ten-digit
     * "1380000000" and "23800000000" both fail.
     */
    public boolean checkPhone(String phone) {
        String str = "^[1]\\d{10}$";
        return Pattern.matches(str, phone);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("用工实名登记");
        // A non-empty phone extra pre-fills the phone input; readCardSuccess may replace it with
        // the card model's phone.
        phone = getIntent().getStringExtra("phone");
        blueTag = getIntent().getBooleanExtra("blueTag", false);
        if (!TextUtils.isEmpty(phone)) {
            et_userphone.setText(String.format("%s", phone));
        }
        identityCardStr = getIntent().getParcelableExtra("item");
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        projectId = getIntent().getStringExtra("projectId");

        //识别完身份证回调数据
        if (identityCardStr != null) {
            readCardSuccess(identityCardStr);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);
        AddPersionCollector.addActivity(this);
        // the presenter registers itself through setPresenter
        new IdcardPresenter(this);

    }

    /**
     * A non-empty phone in the model overrides the typed one; otherwise the input's current text
     * is kept. Either way, a non-empty phone enables Next. The other fields overwrite the inputs,
     * and a getter that returns null shows as the text "null" because of String.format.
     */
    private void readCardSuccess(UseRegisterAddModel identityCardStr) {
        if (!TextUtils.isEmpty(identityCardStr.getPhone())) {
            phone = identityCardStr.getPhone();
            et_userphone.setText(String.format("%s", phone));
        } else {
            phone = et_userphone.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(phone)) {
            tv_next.setSelected(true);
            tv_next.setEnabled(true);
        }
        et_userName.setText(String.format("%s", identityCardStr.getUserName()));
        et_nation.setText(String.format("%s", identityCardStr.getNation()));
        et_grantOrg.setText(String.format("%s", identityCardStr.getGrantOrg()));
        et_address.setText(String.format("%s", identityCardStr.getAddress()));
        et_sex.setText(String.format("%s", identityCardStr.getSex()));
        et_idCard.setText(String.format("%s", identityCardStr.getIdCard()));
        String bornDayDataTemp2 = identityCardStr.getBornDayDataTemp2();
        birthday = identityCardStr.getBirthday();
        // getBornDayDataTemp2 is split as yyyyMMdd, so "19900512" gives 1990, 05 and 12; the value
        // needs at least six characters or substring throws.
        birthYearTextView.setText(bornDayDataTemp2.substring(0, 4));
        birthMonthTextView.setText(bornDayDataTemp2.substring(4, 6));
        birthDayTextView.setText(bornDayDataTemp2.substring(6));
        et_startDate.setText(String.format("%s", identityCardStr.getStartDate()));
        et_endDate.setText(String.format("%s", identityCardStr.getExpiryDate()));
        // The head photo is decoded from the Base64 stored under SPUtils key "idCardHeadImage",
        // the same value checkPhoneSuces puts into the composed card.
        Bitmap bitmap = ImageUtil.base642bitmap(SPUtils.getInstance().getString("idCardHeadImage"));

        iv_photo.setImageBitmap(bitmap);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Next is enabled only while the phone, name and issuing authority are all non-empty.
        // Clearing the phone disables it at once, and edits to name or authority alone do not
        // re-run this check.
        et_userphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tv_next.setSelected(false);
                    tv_next.setEnabled(false);
                } else {

                    userName = et_userName.getText().toString().trim();
                    grantOrg = et_grantOrg.getText().toString().trim();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(grantOrg)) {
                        tv_next.setSelected(true);
                        tv_next.setEnabled(true);
                    } else {
                        tv_next.setSelected(false);
                        tv_next.setEnabled(false);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Runs online activation on an io thread and handles the returned code on the main thread.
     * Success or "already activated" stores "isActiveEnginen1" as true, so later submits skip
     * activation; any other code, or an error, stores false. Every branch opens
     * RegisterArcFaceActivity with the same extras, except success while useRegisterAddModel is
     * null.
     */
    public void activeEngine() {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(FaceEngine.activeOnline(BluReadSucessActivity.this, "APP_ID_PLACEHOLDER", "SDK_KEY_PLACEHOLDER"))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer activeCode) {

                        // Both codes count as activated; any other code falls to the else branch.
                        if (activeCode == ErrorInfo.MOK || activeCode == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                            SPUtils.getInstance().put("isActiveEnginen1", true);
                            Intent intent = new Intent(BluReadSucessActivity.this, RegisterArcFaceActivity.class);
                            if (useRegisterAddModel == null) {
                                return;
                            }

                            intent.putExtra("item", useRegisterAddModel);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("blueTag", blueTag);
                            intent.putExtra("teamName", teamName);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(BluReadSucessActivity.this, RegisterArcFaceActivity.class);

                            intent.putExtra("item", useRegisterAddModel);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("blueTag", blueTag);
                            intent.putExtra("teamName", teamName);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                            SPUtils.getInstance().put("isActiveEnginen1", false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intent intent = new Intent(BluReadSucessActivity.this, RegisterArcFaceActivity.class);

                        intent.putExtra("item", useRegisterAddModel);
                        intent.putExtra("teamId", teamId);
                        intent.putExtra("blueTag", blueTag);
                        intent.putExtra("teamName", teamName);
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                        SPUtils.getInstance().put("isActiveEnginen1", false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void frontSuccess(SfzModel data) {

    }

    @Override
    public void backSuccess(IdbackModel data) {

    }


    @Override
    public void fail(String arg1, String msg) {

    }

    @Override
    public void failcomen(String msg) {
    }

    @Override
    public void setPresenter(IdCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the IdentityCardHandler instance obtained for this activity, which
        // checkPhoneSuces uses to compose card images.
        IdentityCardHandler.getInstance(this).release();
    }

    /**
     * When isData() is true, the phone is already registered: a toast ends the flow and
     * useRegisterAddModel is left as it was.
     */
    @Override
    public void checkPhoneSuces(CheckPhoneIxitModel checkPhone) {
        //重复注册
        if (checkPhone.isData()) {
            ToastUtils.show("手机号已被注册");
            return;
        }
        useRegisterAddModel = new UseRegisterAddModel();
        useRegisterAddModel.setUserName(userName);
        useRegisterAddModel.setPhone(phone);
        useRegisterAddModel.setIdCard(idCard);
        useRegisterAddModel.setSex(sex);
        useRegisterAddModel.setNation(nation);
        useRegisterAddModel.setBirthday(birthday);
        useRegisterAddModel.setAddress(address);
        useRegisterAddModel.setGrantOrg(grantOrg);
        useRegisterAddModel.setStartDate(startDate);
        useRegisterAddModel.setExpiryDate(endDate);
        // Start and end dates are joined and all dashes removed; for example "2015-01-01" and
        // "2035-01-01" become "2015010120350101".
        String time = startDate + endDate;
        time = time.replace("-", "");

        IdentityCard identityCard = new IdentityCard(
                userName,
                sex,
                nation,
                birthday,
                address,
                idCard,
                grantOrg,
                time,

                ImageUtil.base642bitmap(SPUtils.getInstance().getString("idCardHeadImage")));
        // The listener reports the result. On success, the composed front and back images are
        // saved under "idCardFront" and "idCardBack" before moving on; on failure, only a toast is
        // shown.
        IdentityCardHandler.getInstance(this).compound(identityCard, new CompoundListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(IdentityCard card) {
                String frontImageBase64 = card.getFrontImageBase64();
                String backImageBase64 = card.getBackImageBase64();

                SPUtils.getInstance().put("idCardFront", frontImageBase64);
                SPUtils.getInstance().put("idCardBack", backImageBase64);
                // A stored true flag skips activation and opens face registration directly. A
                // false or absent flag runs activeEngine first, because getBoolean returns false
                // when the key is missing.
                boolean isActiveEnginen = SPUtils.getInstance().getBoolean("isActiveEnginen1");
                if (isActiveEnginen) {
                    Intent intent = new Intent(BluReadSucessActivity.this, RegisterArcFaceActivity.class);

                    intent.putExtra("item", useRegisterAddModel);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("blueTag", blueTag);
                    intent.putExtra("teamName", teamName);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                } else {
                    activeEngine();
                }

            }

            @Override
            public void onFailed(Throwable error) {
                ToastUtils.show("合成身份证失败");
            }
        });


    }


    /**
     * The same four permissions the dispatcher requests; onViewClicked checks them before
     * validating inline.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE

    };

    /**
     * Entry point after the permissions are granted. It repeats the click handler's validation,
     * and it also requires a valid start date.
     */
    void showLocal() {


        userName = et_userName.getText().toString().trim();
        phone = et_userphone.getText().toString().trim();
        idCard = et_idCard.getText().toString().trim();
        sex = et_sex.getText().toString().trim();
        nation = et_nation.getText().toString().trim();
        address = et_address.getText().toString().trim();
        grantOrg = et_grantOrg.getText().toString().trim();
        startDate = et_startDate.getText().toString().trim();
        endDate = et_endDate.getText().toString();
        birthday = birthYearTextView.getText().toString().trim() + "-" + birthMonthTextView.getText().toString().trim() + "-" + birthDayTextView.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("用户民不能为空");
            return;
        }
        if (!checkPhone(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            ToastUtils.show("性别不能为空");
            return;
        }

        if (!RegexUtils.isZh(nation)) {
            ToastUtils.show("请输入正确的名族");
            return;
        }


        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(grantOrg)) {
            ToastUtils.show("发证机关不能为空");
            return;
        }


        if (!RegexUtils.isDate(birthday)) {
            ToastUtils.show("请输入正确的出生日期");
            return;
        }
        if (!RegexUtils.isDate(startDate)) {
            ToastUtils.show("请输入正确的开始日期");
            return;
        }


        //验证身份证是否正确
        if (!RegexUtils.isIDCard15(idCard) && !RegexUtils.isIDCard18(idCard)) {
            ToastUtils.show("请输入正确的身份证号");
            return;
        }

        presenter.checkPhoneExt(phone);
    }

    /**
     * Confirming asks the system for the permissions through request.proceed; cancelling calls
     * request.cancel, which leads to the missing-permission dialog.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * Reached when a request is denied, and also when the rationale dialog is cancelled.
     */
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * Reached when denial comes with no rationale allowed, so the settings screen is the only way
     * to grant access.
     */
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * The dialog cannot be dismissed, so the user must choose: cancel finishes this activity, and
     * the other button opens the app settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish()); // 拒绝，退出应用
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can resume showLocal or show a denial dialog.
        BluReadSucessActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
