/*
 * Offers three ways to add a member to a team: reading an IC card over Bluetooth, face search and
 * user search. Each opens another screen with the project id, team id and team name taken from the
 * launching intent. The card and face routes need storage, camera and phone-state permissions;
 * when some are missing, the tap records its route in type and hands over to
 * AddMaillPerSionActivityPermissionsDispatcher, and showLocal resumes that route. Face search also
 * needs the face engine activated once, tracked by a persisted SPUtils flag that activeEngine
 * sets. The activity registers with AddPersionCollector for its lifetime.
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
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bluetooth.BluReadActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionRequest;

public class AddMaillPerSionActivity extends BaseActivity {

    @BindView(R.id.line_3)
    LinearLayout line_3;

    String teamId;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * All four must be granted for the card or face routes; checkPermissions treats any single
     * missing one as a failure.
     */
    protected String[] locationPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE
    };
    private String teamName;
    private String projectId;
    /**
     * Holds the route waiting on permissions, read by showLocal: the clicks below set 1 for the
     * card reader and 4 for face search.
     */
    int type=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_persion;
    }

    public static boolean checkPermissions(Context context, String [] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @OnClick({R.id.line_back, R.id.line_iccard, R.id.line_3, R.id.line_4, R.id.line_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            // This route needs no permission and can only be tapped if line_3 is shown, which
            // initView prevents by hiding it.
            case R.id.line_3:
                Intent intent = new Intent(AddMaillPerSionActivity.this, CJUniteLIstActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;
            case R.id.line_4:
                // type is set before the permission check so the chosen route survives the
                // asynchronous permission flow.
                type=4;
                if (!checkPermissions(AddMaillPerSionActivity.this, locationPermissions)) {
                    AddMaillPerSionActivityPermissionsDispatcher.showLocalWithPermissionCheck(AddMaillPerSionActivity.this);
                    return;
                }
                // The flag persists in SharedPreferences through SPUtils, so after one successful
                // activation later taps go straight to face search.
                if (!SPUtils.getInstance().getBoolean("isActiveEnginen1", false)){
                    activeEngine();
                    return;
                }
                intent = new Intent(AddMaillPerSionActivity.this, FaceSearchActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamName", teamName);
                startActivity(intent);
                break;
            case R.id.line_iccard:
                type=1;
                if (!checkPermissions(AddMaillPerSionActivity.this, locationPermissions)) {
                    AddMaillPerSionActivityPermissionsDispatcher.showLocalWithPermissionCheck(AddMaillPerSionActivity.this);
                    return;
                }
                // The card route needs the permissions but not the face engine.
                intent = new Intent(AddMaillPerSionActivity.this, BluReadActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamName", teamName);
                startActivity(intent);
                break;
            case R.id.line_search:
                // Search opens without any permission check and leaves type unchanged.
                intent = new Intent(AddMaillPerSionActivity.this, SearchUserActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamName", teamName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and removed in onDestroy, so the collector holds this activity only
        // while it exists.
        AddPersionCollector.addActivity(this);
        tv_title.setText("添加新成员");
        line_3.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras stay null and are forwarded as null to every next screen.
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddPersionCollector.removeActivity(this);
    }
    /**
     * Repeats the click actions for the route stored in type; an unmatched value, such as the
     * initial 0, does nothing.
     */
    void showLocal() {
        if (type==1){
            Intent intent = new Intent(AddMaillPerSionActivity.this, BluReadActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            startActivity(intent);
        }else  if (type==2){
            Intent intent = new Intent(AddMaillPerSionActivity.this, SearchUserActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            startActivity(intent);
        }else if (type==3){
            Intent intent = new Intent(AddMaillPerSionActivity.this, CJUniteLIstActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        }else if (type==4){
            // Face search still passes through engine activation, which opens the screen itself
            // once it succeeds.
            if (!SPUtils.getInstance().getBoolean("isActiveEnginen1", false)){
                activeEngine();
                return;
            }
            Intent intent = new Intent(AddMaillPerSionActivity.this, FaceSearchActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            startActivity(intent);
        }
    }

    /**
     * Confirming continues to the system permission request; cancelling reports a denial to the
     * request object.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * Non-cancelable, so the only ways out are closing this screen or opening the app's settings
     * page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                    finish();
                });
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddMaillPerSionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
   /**
    * Shows the loading dialog, runs FaceEngine.activeOnline on an IO thread and handles its
    * integer result on the main thread, where the dialog is hidden again on both the result and
    * the error path.
    */
   public void activeEngine() {
            showLodingDialog();
            Observable.create((ObservableEmitter<Integer> emitter) -> {
                // Emits one activation code; an exception thrown by activeOnline reaches onError
                // instead.
                emitter.onNext(FaceEngine.activeOnline(AddMaillPerSionActivity.this, "YOUR_ARCFACE_APP_ID", "YOUR_ARCFACE_SDK_KEY"));

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer activeCode) {
                            Log.e("activeCode", "" + activeCode);
                            hideLodingDialog();
                            // 90114: engine already activated
                            if (activeCode == ErrorInfo.MOK || activeCode == 90114) {
                                // Records the activation so later taps skip this call, then opens
                                // face search with the same three extras.
                                SPUtils.getInstance().put("isActiveEnginen1", true);
                                Intent intent = new Intent(AddMaillPerSionActivity.this, FaceSearchActivity.class);
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("teamId", teamId);
                                intent.putExtra("teamName", teamName);
                                startActivity(intent);

                            } else {
                                ToastUtils.show("激活失败");
                                // Any other code clears the flag, so the next tap tries activation
                                // again.
                                SPUtils.getInstance().put("isActiveEnginen1", false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLodingDialog();
                            ToastUtils.show(e.getMessage());
                            // An error also clears the flag and shows the exception message as a
                            // toast.
                            SPUtils.getInstance().put("isActiveEnginen1", false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            }
}
