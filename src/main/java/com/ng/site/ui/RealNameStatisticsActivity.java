/*
 * Collects a worker's identity-card data for real-name registration, then hands it to face
 * registration. The user picks a front or back card image from the camera or the gallery, after a
 * permission check. Each image is base64-encoded, kept in a field and in SPUtils, and sent to the
 * presenter for recognition. The presenter answers through frontSuccess, backSuccess or fail,
 * which fill or clear the form. The Next button validates the form and asks the presenter whether
 * the phone exists, and checkPhoneSuces then opens RegisterArcFaceActivity, activating the face
 * engine first unless a stored flag says it is active. The shared int type tells showLocal which
 * of these flows to resume once permissions are granted.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.IdCardContract;
import com.ng.site.api.persenter.IdcardPresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CheckPhoneIxitModel;
import com.ng.site.bean.IdbackModel;
import com.ng.site.bean.SfzModel;
import com.ng.site.bean.UseRegisterAddModel;
import com.ng.site.bluetooth.BluReadActivity;
import com.ng.site.common.GlideEngine;
import com.ng.site.utils.DensityUtil;
import com.ng.site.utils.ImageUtil;
import com.wildma.idcardcamera.camera.IDCardCamera;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 类Function:  注册页面
 */
@RuntimePermissions
public class RealNameStatisticsActivity extends BaseActivity implements IdCardContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_pic_font)
    RelativeLayout rl_pic_font;
    @BindView(R.id.rl_pic_back)
    RelativeLayout rl_pic_back;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_userphone)
    EditText et_userphone;
    @BindView(R.id.et_idCard)
    EditText et_idCard;
    @BindView(R.id.et_sex)
    EditText et_sex;
    @BindView(R.id.et_nation)
    EditText et_nation;
    @BindView(R.id.tv_birthYear)
    EditText birthYearTextView;
    @BindView(R.id.tv_birthMonth)
    EditText birthMonthTextView;
    @BindView(R.id.tv_birthDay)
    EditText birthDayTextView;
    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_grantOrg)
    EditText et_grantOrg;

    @BindView(R.id.et_startDate)
    EditText et_startDate;
    @BindView(R.id.et_endDate)
    EditText et_endDate;

    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Base64 text of the chosen front image, set in onActivityResult. Submission only checks that
     * it is non-empty, so it shows an image was picked, not that recognition succeeded.
     */
    String idCardFront;
    String idCardBack;
    String userName;
    String phone;
    String idCard;
    String sex;
    String nation;
    String birthday;
    String address;
    String grantOrg;
    String startDate;
    String endDate;
    /**
     * projectId, teamId and teamName come from the launching intent in initData and are only
     * forwarded as extras to the next screens.
     */
    String projectId;



    /**
     * Rebuilt from the validated form fields just before face registration and passed on as the
     * "item" extra.
     */
    UseRegisterAddModel useRegisterAddModel;
    /**
     * Assigned only in setPresenter; every recognition and phone-check call goes through it.
     */
    IdCardContract.Presenter presenter;



    String teamName;
    String teamId;
    /**
     * Pending action for showLocal after a permission grant: 1 builds the model and goes to face
     * registration, 2 opens the chooser for the front image, 3 opens it for the back image. Note
     * that show() numbers its sides differently: 1 is front, 2 is back.
     */
    int type = 0;

    /**
     * Every entry must be granted for checkPermissions to pass; otherwise the dispatcher path is
     * taken.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE};


    /**
     * @description 检查权限
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted and returns false; an empty array returns
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Handles back navigation, the two image slots and the Next button; each image slot records
     * its side in type before any permission request so showLocal can resume it.
     */
    @OnClick({R.id.line_back, R.id.rl_back, R.id.rl_front,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_front:
                type = 2;
                // When anything is missing, the generated dispatcher requests permissions and
                // calls showLocal on success, which reads type == 2 and opens the front chooser.
                if (!checkPermissions(this, locationPermissions)) {
                    RealNameStatisticsActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                } else {
                    show(1);
                }
                break;
            case R.id.line_back:
                finish();
                break;
            case R.id.rl_back:
                type = 3;
                if (!checkPermissions(this, locationPermissions)) {
                    RealNameStatisticsActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                } else {
                    show(2);
                }
                break;
            case R.id.tv_next:
                 // The phone is read and checked before anything else, so an invalid number stops
                 // submission before the other fields are collected.
                 phone = et_userphone.getText().toString().trim();
                if (!checkPhone(phone)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                 userName = et_userName.getText().toString().trim();
                 idCard =  et_idCard.getText().toString().trim();
                 sex =  et_sex.getText().toString().trim();
                 nation =  et_nation.getText().toString().trim();
                 address =  et_address.getText().toString().trim();
                 grantOrg =  et_grantOrg.getText().toString().trim();
                 startDate = et_startDate.getText().toString().trim();
                 endDate = et_endDate.getText().toString();
                // Joins the three date boxes, e.g. "1990", "05", "07" gives "1990-05-07", which
                // RegexUtils.isDate then checks; empty boxes give "--", which fails the check.
                birthday = birthYearTextView.getText().toString().trim() +
                "-" + birthMonthTextView.getText().toString().trim() +
                "-" + birthDayTextView.getText().toString().trim();
                // 判断是否非空
                if (TextUtils.isEmpty(userName)) { ToastUtils.show("用户民不能为空");return;}
                // 判断手机号
                if (!checkPhone(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // 判断性别
                if (TextUtils.isEmpty(sex)) { ToastUtils.show("性别不能为空");return;}
                // 名族
                if (!RegexUtils.isZh(nation)) { ToastUtils.show("请输入正确的名族");return;}
                //地址
                if (TextUtils.isEmpty(address)) { ToastUtils.show("地址不能为空");return;}
                // 发证机关
                if (TextUtils.isEmpty(grantOrg)) { ToastUtils.show("发证机关不能为空");return;}
                // 出生日期
                if (!RegexUtils.isDate(birthday)) { ToastUtils.show("请输入正确的出生日期");return;}
                // 签发日期
                if (!RegexUtils.isDate(startDate)) { ToastUtils.show("请输入正确的开始日期");return;}
                // 身份证号码
                if (!RegexUtils.isIDCard15(idCard)&&!RegexUtils.isIDCard18(idCard)) { ToastUtils.show("请输入正确的身份证号");return;}

                // Both images must have been chosen in this activity instance; fail() clears the
                // SPUtils copies but not these fields.
                if (TextUtils.isEmpty(idCardFront)){ ToastUtils.show("身份证正面照未上传");return;}
                if (TextUtils.isEmpty(idCardBack)){ ToastUtils.show("身份证反面照未上传");return;}

                /* 检查手机号 并进入 录入界面*/
                presenter.checkPhoneExt(phone);

                // The answer arrives asynchronously in checkPhoneSuces, which continues the flow.
                break;

        }
    }

    /**
     * Accepts exactly eleven digits starting with 1, e.g. "13800000000"; a leading "+86" or any
     * spaces make it fail.
     */
    public boolean checkPhone(String phone) {
        String regex = "^[1]\\d{10}$";
        return Pattern.matches(regex, phone);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reakbanestaus;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("用工实名登记");
        // A caller may pre-fill the phone; the cursor is moved to the end of the pre-filled text.
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            et_userphone.setText(String.format("%s", phone));
            et_userphone.setSelection(phone.length());
        }
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        projectId = getIntent().getStringExtra("projectId");
        // Clears the stored images so values left from an earlier session are not picked up;
        // onDestroy clears them again.
        SPUtils.getInstance().put("idCardFront","");
        SPUtils.getInstance().put("idCardBack","");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 将该activity添加到集合中
        AddPersionCollector.addActivity(this);
        /* 表示页面 相关业务的 P层*/
       new  IdcardPresenter(this);

    }

    @Override
    protected void setListener() {
        super.setListener();
        // 输入框监听
        et_userphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tv_next.setSelected(false);
                    tv_next.setEnabled(false);
                } else {
                    userName = et_userName.getText().toString().trim();
                    grantOrg =  et_grantOrg.getText().toString().trim();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(grantOrg)) {
                        tv_next.setSelected(true);
                        tv_next.setEnabled(true);
                    }else {
                        tv_next.setSelected(false);
                        tv_next.setEnabled(false);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 激活引擎
     */
    public void activeEngine() {
        // Activation runs on an IO thread and reports on the main thread. Every outcome, including
        // success, already activated, any other code or an error, opens RegisterArcFaceActivity;
        // only the stored isActiveEnginen1 flag differs.
        Observable.create((ObservableEmitter<Integer> emitter) ->
                emitter.onNext(FaceEngine.activeOnline(this, "YOUR_APP_ID", "YOUR_SDK_KEY")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer activeCode) {
                        // Both success codes set the flag, so later submissions in checkPhoneSuces
                        // or showLocal skip activation entirely.
                        if (activeCode == ErrorInfo.MOK
                                || activeCode == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                            SPUtils.getInstance().put("isActiveEnginen1", true);
                            // 获取人脸数据  跳转录入界面
                            Intent intent = new Intent(RealNameStatisticsActivity.this, RegisterArcFaceActivity.class);
                            intent.putExtra("item", useRegisterAddModel);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamName", teamName);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        } else {
                            SPUtils.getInstance().put("isActiveEnginen1", false);
                            // 获取人脸数据  跳转录入界面
                            Intent intent = new Intent(RealNameStatisticsActivity.this, RegisterArcFaceActivity.class);
                            intent.putExtra("item", useRegisterAddModel);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamName", teamName);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception during activation is treated like a failed code: the flag
                        // is cleared and registration still opens.
                        SPUtils.getInstance().put("isActiveEnginen1", false);
                        // 获取人脸数据  跳转录入界面
                        Intent intent = new Intent(RealNameStatisticsActivity.this, RegisterArcFaceActivity.class);
                        intent.putExtra("item", useRegisterAddModel);
                        intent.putExtra("teamId", teamId);
                        intent.putExtra("teamName", teamName);
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Two result sources share this callback. IDCardCamera returns its own result code with
        // its side constants as request codes, while the gallery returns RESULT_OK with request
        // code 1 or 2 as set in show().
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) { //识别正面
                    // The image is encoded once, kept in the field for the submit check and in
                    // SPUtils, and then sent for recognition; the "front" or "back" tag comes back
                    // as the side in fail().
                    idCardFront = ImageUtil.imageToBase64(path);
                    SPUtils.getInstance().put("idCardFront", idCardFront);
                    /* 调用 识别身份证正面的 接口 */
                    presenter.recIDCard("front", idCardFront);

                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) { //识别反面
                    idCardBack = ImageUtil.imageToBase64(path);
                    SPUtils.getInstance().put("idCardBack", idCardBack);
                    /* 直接调用 身份证反面的接口  */
                    presenter.recIDCard("back", idCardBack);
                }
            }
        }

        // show() limits the gallery to one image, so only the first entry is used.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            // Compression is enabled in show(), so the compressed file is preferred and the real
            // path is a fallback.
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == 1) { // 正面的照片
                    idCardFront = ImageUtil.imageToBase64(path);
                    SPUtils.getInstance().put("idCardFront", idCardFront);
                    presenter.recIDCard("front", idCardFront);
                } else if (requestCode == 2) {
                    idCardBack = ImageUtil.imageToBase64(path);
                    SPUtils.getInstance().put("idCardBack", idCardBack);
                    presenter.recIDCard("back", idCardBack);
                }
            }
        }
    }


    @Override
    public void fail(String side, String msg) {
        ToastUtils.show(msg);
        if (("front").equals(side)) {
            SPUtils.getInstance().put("idCardFront", "");
            tv_next.setSelected(false);
            tv_next.setEnabled(false);
            rl_pic_font.setVisibility(View.VISIBLE);
            et_userName.setText("");
            et_idCard.setText("");
            et_sex.setText("");
            et_nation.setText("");
            et_address.setText("");
            // 出生日期
            birthday = "";
        } else {
            SPUtils.getInstance().put("idCardBack", "");
            tv_next.setSelected(false);
            tv_next.setEnabled(false);
            rl_pic_back.setVisibility(View.VISIBLE);
            et_startDate.setText("");
            et_endDate.setText("");
            et_grantOrg.setText("");
        }

    }


    @Override
    public void frontSuccess(SfzModel sfzModel) {
        // Recognition counts as successful only when a birth entry is present; otherwise nothing
        // changes and the front placeholder stays visible. On success the birth text is split into
        // the three date boxes and also kept in birthday.
        if (sfzModel != null && sfzModel.getWords_result() != null && sfzModel.getWords_result().get出生() != null) {
            rl_pic_font.setVisibility(View.GONE);

            et_userName.setText(String.format("%s", sfzModel.getWords_result().get姓名().getWords()));
            et_idCard.setText(String.format("%s", sfzModel.getWords_result().get公民身份号码().getWords()));
            et_sex.setText(String.format("%s", sfzModel.getWords_result().get性别().getWords()));
            et_nation.setText(String.format("%s", sfzModel.getWords_result().get民族().getWords()));
            et_address.setText(String.format("%s", sfzModel.getWords_result().get住址().getWords()));
            et_userName.setEnabled(true);
            et_idCard.setEnabled(true);
            et_sex.setEnabled(true);
            et_nation.setEnabled(true);
            et_address.setEnabled(true);
            birthYearTextView.setEnabled(true);
            birthMonthTextView.setEnabled(true);
            birthDayTextView.setEnabled(true);
            // 出生日期
            birthday = getAgeFromBirthTime(sfzModel.getWords_result().get出生().getWords(),
                    birthYearTextView, birthMonthTextView, birthDayTextView);

        }

    }


    @Override
    public void backSuccess(IdbackModel idbackModel) {

        // The back is accepted only with a non-empty issuing authority; that alone enables Next,
        // whatever the phone or name fields hold.
        if (idbackModel != null && idbackModel.getWords_result() != null
                && idbackModel.getWords_result().get签发机关() != null
                && !TextUtils.isEmpty(idbackModel.getWords_result().get签发机关().getWords())) {

            tv_next.setSelected(true);
            tv_next.setEnabled(true);

            rl_pic_back.setVisibility(View.GONE);
            // Both dates are expected as compact digits such as "20150310"; the expiry may instead
            // contain the long-term marker.
            String billing = idbackModel.getWords_result().get签发日期().getWords();
            String etime = idbackModel.getWords_result().get失效日期().getWords();
            getAgeFromTime(billing, etime);
            et_startDate.setEnabled(true);
            et_endDate.setEnabled(true);
            et_grantOrg.setEnabled(true);
            et_grantOrg.setText(String.format("%s", idbackModel.getWords_result().get签发机关().getWords()));
        }


    }

    @Override
    public void checkPhoneSuces(CheckPhoneIxitModel data) {

        // A true value means the phone is already registered, and the flow stops with a toast.
        if (data.isData()) {
            ToastUtils.show("手机号已被注册!");
        }else {
            // Setting type to 1 makes showLocal rebuild the model and continue to face
            // registration if permissions must be requested first.
            type = 1;
            if (!checkPermissions(this, locationPermissions)) {
                RealNameStatisticsActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
            } else {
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
                // The flag persists across launches in SPUtils, so engine activation runs only
                // until it has once succeeded.
                if (SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                    // 获取人脸数据  跳转录入界面
                    Intent intent = new Intent(RealNameStatisticsActivity.this, RegisterArcFaceActivity.class);
                    intent.putExtra("item", useRegisterAddModel);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("teamName", teamName);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                } else {
                    activeEngine();
                }
            }
        }
    }

    @Override
    public void failcomen(String stringData) {
        ToastUtils.show(stringData);
    }

    /**
     * 根据签发日期以及失效日期 填写有效期
     */
    public String getAgeFromTime(String issued, String expiration) {
        // Returns "" without touching the fields when the issue date is shorter than eight
        // characters, or the expiry is shorter and lacks the long-term marker.
        if (issued.length() < 8 || (expiration.length() < 8 && !expiration.contains("长期"))) {
            return "";
        }
        // Reformats the first eight characters, e.g. "20150310" becomes "2015-03-10".
        String b = issued.substring(0, 4) + "-" + issued.substring(4, 6) + "-" + issued.substring(6, 8);
        // A long-term expiry fills the end field with the marker itself, and the result is e.g.
        // "2015-03-10-长期".
        if (expiration.contains("长期")) {
            et_startDate.setText(String.format("%s", b));
            et_endDate.setText(String.format("%s", "长期"));
            return b + "-" + "长期";
        }
        // With "20350310" as expiry, both fields are filled and the method returns
        // "2015-03-10-2035-03-10".
        String a = expiration.substring(0, 4) + "-" + expiration.substring(4, 6) + "-" + expiration.substring(6, 8);
        et_startDate.setText(String.format("%s", b));
        et_endDate.setText(String.format("%s", a));
        return b + "-" + a;
    }

    @Override
    public void setPresenter(IdCardContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Splits a compact birth date such as "19900507" into "1990", "05" and "07", fills the three
     * boxes and returns "1990-05-07". Text shorter than eight characters throws inside the try
     * before any box is set, so the boxes keep their old values and "" is returned.
     */
    public String getAgeFromBirthTime(String birthTime, EditText birthYearTextView, EditText birthMonthTextView, EditText birthDayTextView) {
        String birth = "";
        try {
            // 获得出生的年份
            String yearLength = birthTime.substring(0, 4);

            // 获得出生的月份
            String monthLength = birthTime.substring(4, 6);

            // 获得出生的日
            String dayLength = birthTime.substring(6, 8);


            birthYearTextView.setText(String.format("%s", yearLength));
            birthMonthTextView.setText(String.format("%s", monthLength));
            birthDayTextView.setText(String.format("%s", dayLength));
            birth = yearLength + "-" + monthLength + "-" + dayLength;
        } catch (Throwable e) {
            // 表明是出生的格式有问题
        }
        return birth;
    }


    /**
     * Bottom sheet for one card side (1 front, else back): tv_1 leaves for the Bluetooth reader,
     * tv_2 opens the card camera, tv_3 opens the gallery with the side as request code, and tv_4
     * just closes.
     */
    private void show(int type) {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_4 = contentView.findViewById(R.id.tv_4);
        tv_4.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        tv_1.setOnClickListener(v -> {
            bottomDialog.dismiss();
            // 跳转到 蓝牙页面
            Intent intent = new Intent(RealNameStatisticsActivity.this, BluReadActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            intent.putExtra("phone", phone);
            startActivity(intent);
            // This screen closes once the Bluetooth reader starts, passing along the phone typed
            // so far.
            finish();
        });
        tv_2.setOnClickListener(v -> { // 拍照
            if (type == 1) {
                bottomDialog.dismiss();
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
            } else {
                bottomDialog.dismiss();
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
            }

        });
        tv_3.setOnClickListener(v -> {// 相册
            if (type == 1) {

                // Request code 1 must match the front branch in onActivityResult; the back branch
                // below uses 2.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(1);

                bottomDialog.dismiss();
            } else {

                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(2);

                bottomDialog.dismiss();
            }

        });
        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView. The sheet spans the screen width minus
        // 16dp and sits 8dp above the bottom edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();


    }

    /**
     * Clears the stored image strings so no card image outlives this screen, and removes it from
     * the shared activity collector.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance().put("idCardFront", "");
        SPUtils.getInstance().put("idCardBack", "");
        // 将 该 activity移除 队列中
        AddPersionCollector.removeActivity(this);
    }

    /**
     * Called by the generated dispatcher once the camera group is granted; it resumes whatever
     * type recorded, repeating the model building of checkPhoneSuces for type 1 or the chooser for
     * types 2 and 3.
     */
    @NeedsPermission(Manifest.permission_group.CAMERA)
    void showLocal() {
        if (type == 1) {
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
            if (SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                // 获取人脸数据  跳转录入界面
                Intent intent = new Intent(RealNameStatisticsActivity.this, RegisterArcFaceActivity.class);
                intent.putExtra("item", useRegisterAddModel);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamName", teamName);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            } else {
                activeEngine();
            }
        } else if (type == 2) {
            show(1);
        } else if (type == 3) {
            show(2);
        }
    }

    /**
     * Explains why permissions are needed; proceed re-issues the request, and cancel ends it so
     * the denied callback can run.
     */
    @OnShowRationale(Manifest.permission_group.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).show();
    }

    /**
     * A denial and a permanent refusal both end in the same dialog pointing to app settings.
     */
    @OnPermissionDenied(Manifest.permission_group.CAMERA)
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    @OnNeverAskAgain(Manifest.permission_group.CAMERA)
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be dismissed by back or outside touches; cancel just closes it, while
        // the other button opens this app's settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The package URI targets this app's own details page, where permissions can be granted by
        // hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is required for the dispatcher to call showLocal or the denied and never-ask
        // callbacks after the system prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        RealNameStatisticsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
