/*
 * Shows and edits one team member's settings. The member's ids arrive as intent extras, the
 * presenter reloads the member by userId on every resume, and userInfo puts the phone and a
 * rounded head photo on screen. Tapping the photo row opens HeadImageActivity, but only once every
 * permission in locationPermissions is granted; otherwise ProfileSetActivityPermissionsDispatcher
 * asks for them and reports back through onRequestPermissionsResult. The phone row opens
 * ChangePhonwActivity with the loaded phone. The two confirm dialogs send departure or
 * deleteTeamUser with teamUserId, and each success callback shows a toast and closes the screen.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.ProfileSetContract;
import com.ng.site.api.persenter.ProfileSetPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.UserDetailModel;

import permissions.dispatcher.PermissionRequest;

/**
 * Settings of an active team member: head photo, phone number, departure (离职) and removal from
 * the team.
 */
public class ProfileSetActivity extends BaseActivity implements ProfileSetContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Assigned only in setPresenter. onResume and every click action call through it, so it must
     * be set before the first resume.
     */
    ProfileSetContract.Presenter presenter;
    String userId;
    String teamUserId;
    String teamId;
    /**
     * userName, phone and headImage hold the last userInfo reply and are passed on to the photo
     * and phone screens. They stay null until the first reply arrives.
     */
    String userName;
    String phone;
    String headImage;
    /**
     * Storage, camera and phone-state permissions. All of them are checked together before the
     * head photo screen may open directly.
     */
    protected String[] locationPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns false at the first permission that is not granted and true only when all are
     * granted. An empty array returns true.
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
    protected int getLayoutId() {
        return R.layout.activity_profile_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("修改个人信息");
        // The new presenter is not stored here. The presenter field is filled only through
        // setPresenter.
        new ProfileSetPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // All three ids come only from the starting intent. A missing extra leaves its field null,
        // and that null is passed on to the presenter and to the next screens.
        userId = getIntent().getStringExtra("userId");
        teamUserId = getIntent().getStringExtra("teamUserId");
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after the head photo or phone screens return.
        presenter.getById(userId);
    }

    @OnClick({R.id.line_back, R.id.tv_exit, R.id.tv_delete, R.id.line_1, R.id.line_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_1:
                // When any permission is missing, the dispatcher takes over and this branch
                // returns. The photo screen then opens only if the dispatcher later calls
                // showLocal.
                if (!checkPermissions(this, locationPermissions)) {
                    ProfileSetActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                    return;
                }
                showLocal();
                break;
            case R.id.line_2:
                // Sends the phone from the last userInfo reply. Before any reply it is null.
                Intent intent = new Intent(this, ChangePhonwActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                // Nothing is sent until the positive button is pressed. Departure and removal both
                // act on teamUserId, not on userId.
                new AlertDialog.Builder(this)
                        .setMessage("确定为该成员办理离职吗？")
                        .setPositiveButton("确定", (dialog, which) -> presenter.departure(teamUserId))
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_delete:
                new AlertDialog.Builder(this)
                        .setMessage("确定将该成员移出班组吗？")
                        .setPositiveButton("确定", (dialog, which) -> presenter.deleteTeamUser(teamUserId))
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    public void userInfo(UserDetailModel model) {
        // Assumes the reply carries data. The three fields stored next feed showLocal and the
        // phone row.
        UserDetailModel.DataBean data = model.getData();
        userName = data.getUserName();
        phone = data.getPhone();
        headImage = data.getHeadImage();
        // format with "%s" turns a null phone into the text "null" rather than throwing.
        tv_phone.setText(String.format("%s", phone));
        // Glide shows the default head while loading and again on error. The picture is
        // center-cropped first and then its corners are rounded with an 8 pixel radius.
        Glide.with(this)
                .load(headImage)
                .placeholder(R.drawable.ic_defult_head)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)).error(R.drawable.ic_defult_head))
                .into(iv_head);
    }

    @Override
    public void departureSucess(BaseModel baseModel) {
        // Both success callbacks close the screen, so the team action cannot be sent twice from
        // here.
        ToastUtils.show("离职成功");
        finish();
    }

    @Override
    public void deleSucess(BaseModel baseModel) {
        ToastUtils.show("移除成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Runs once the camera and storage permissions are granted: opens the head photo.
     */
    void showLocal() {
        // Hands over the member's id and name, plus the current head image url under "playpic".
        Intent intent = new Intent(this, HeadImageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("playpic", headImage);
        startActivity(intent);
    }

    /**
     * proceed lets the pending system permission request go ahead; cancel drops it.
     */
    void showRationaleForCamera(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForCamera() {
        // A denial and a never-ask-again both end in the same settings dialog.
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user has to choose. Cancel does
     * nothing. Settings opens this app's details page, which is addressed through a "package:"
     * uri.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.setPositiveButton(R.string.setting, (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the dispatcher, which then chooses between showLocal and the
        // denial handlers.
        ProfileSetActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setPresenter(ProfileSetContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
