/*
 * Entry screen for adding a team member through Bluetooth card reading, face search, user search
 * or CJUniteLIstActivity. Each route passes on the project and team ids, and all but the last also
 * the team name, all read from the launching intent. The Bluetooth and face routes first need four
 * runtime permissions; if any is missing, the tap records its route in type and calls
 * AddPerSionActivityPermissionsDispatcher, which later calls back showLocal, the rationale dialog
 * or a denial handler. Face search also needs the face engine activated; activation runs on an IO
 * thread and its success is stored in SPUtils under "isActiveEnginen1".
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bluetooth.BluReadActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionRequest;

public class AddPerSionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Same four permissions the dispatcher asks for, so passing this check means the dispatcher
     * would go straight to showLocal.
     */
    protected String[] locationPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
    }; //需要请求的权限s
    private String projectId,teamName;
   String teamId;
    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
    /**
     * Records the chosen route across the permission round trip: a Bluetooth tap sets 1 and a face
     * tap sets 4, and showLocal reads it once access is granted.
     */
    int type=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_persion;
    }


    @OnClick({R.id.line_back,R.id.line_iccard,R.id.line_search,R.id.line_3,R.id.line_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_4://人脸识别
                type=4;

                // With a permission missing the tap ends here; showLocal resumes the face route
                // after the grant.
                if (!checkPermissions(AddPerSionActivity.this, locationPermissions)) {
                    AddPerSionActivityPermissionsDispatcher.showLocalWithPermissionCheck(AddPerSionActivity.this);
                    return;
                }
                // The stored flag is checked on every face tap; when it is unset, activeEngine
                // activates and opens FaceSearchActivity itself on success.
                if(!SPUtils.getInstance().getBoolean("isActiveEnginen1",false)) {
                    activeEngine();
                    return;
                }
                Intent intent4=new Intent(this,FaceSearchActivity.class);
                intent4.putExtra("projectId",projectId);
                intent4.putExtra("teamId",teamId);
                intent4.putExtra("teamName",teamName);
                startActivity(intent4);
                break;
            case R.id.line_iccard://蓝牙
                type=1;
                if (!checkPermissions(AddPerSionActivity.this, locationPermissions)) {
                AddPerSionActivityPermissionsDispatcher.showLocalWithPermissionCheck(AddPerSionActivity.this);
                    return;
                }
                Intent intent=new Intent(this,BluReadActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("teamId",teamId);
                intent.putExtra("teamName",teamName);
                startActivity(intent);
                break;
            // User search and the line_3 route start their screens without any permission check.
            case R.id.line_search:
                Intent intent2=new Intent(this,SearchUserActivity.class);
                intent2.putExtra("projectId",projectId);
                intent2.putExtra("teamId",teamId);
                intent2.putExtra("teamName",teamName);
                startActivity(intent2);
                break;
            case R.id.line_3:
                Intent intent3=new Intent(this, CJUniteLIstActivity.class);
                intent3.putExtra("projectId",projectId);
                intent3.putExtra("teamId",teamId);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        AddPersionCollector.addActivity(this);
        tv_title.setText("添加新成员");
    }

    @Override
    protected void initData() {
        super.initData();
        teamName=getIntent().getStringExtra("teamName");
        teamId=getIntent().getStringExtra("teamId");
        projectId=getIntent().getStringExtra("projectId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddPersionCollector.removeActivity(this);
    }

    // 权限通过后，按 type 继续之前的操作
    void showLocal() {
        if(type==1) {
            Intent intent=new Intent(this,BluReadActivity.class);
            intent.putExtra("projectId",projectId);
            intent.putExtra("teamId",teamId);
            intent.putExtra("teamName",teamName);
            startActivity(intent);
        }else if(type==2) {
            Intent intent2=new Intent(this,SearchUserActivity.class);
            intent2.putExtra("projectId",projectId);
            intent2.putExtra("teamId",teamId);
            intent2.putExtra("teamName",teamName);
            startActivity(intent2);
        }else if(type==3) {
            Intent intent3=new Intent(this, CJUniteLIstActivity.class);
            intent3.putExtra("projectId",projectId);
            intent3.putExtra("teamId",teamId);
            startActivity(intent3);
        }else if(type==4) {//人脸识别
            // The face route repeats the activation check because permission may have been granted
            // before the engine was ever activated.
            if(!SPUtils.getInstance().getBoolean("isActiveEnginen1",false)) {
                activeEngine();
                return;
            }
            Intent intent4=new Intent(this,FaceSearchActivity.class);
            intent4.putExtra("projectId",projectId);
            intent4.putExtra("teamId",teamId);
            intent4.putExtra("teamName",teamName);
            startActivity(intent4);

        }

    }
    /**
     * The positive button makes the dispatcher issue the system request; the negative button ends
     * in showDeniedForCamera and the missing-permission dialog.
     */
    void showRationaleForCamera(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * Both denial callbacks lead to the same dialog, so it is shown whether or not the user chose
     * never to be asked again.
     */
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }


    /**
     * Not cancelable, so the user must either close this screen or open the app's settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddPerSionActivity.this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝，关闭当前页面
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> AddPerSionActivity.this.finish());
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the system settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets the dispatcher see the answer; without it a granted request
        // would never reach showLocal.
        AddPerSionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    public void activeEngine() {
        // The loading dialog stays up until onNext or onError hides it.
        showLodingDialog();
        // The activeOnline call runs on an IO thread and its single result code comes back on the
        // main thread, where the dialog and startActivity are handled.
        Observable.create((ObservableOnSubscribe<Integer>) e -> e.onNext(FaceEngine.activeOnline(AddPerSionActivity.this,"YOUR_ARCSOFT_APP_ID","YOUR_ARCSOFT_SDK_KEY")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer activeCode) {
                Log.e("activeCode",""+activeCode);
                hideLodingDialog();
                // 0：激活成功，90114：已激活
                if (activeCode == 0 || activeCode == 90114) {
                    // Storing true lets later face taps skip activation and open
                    // FaceSearchActivity directly.
                    SPUtils.getInstance().put("isActiveEnginen1",true);
                    Intent intent4=new Intent(AddPerSionActivity.this,FaceSearchActivity.class);
                    intent4.putExtra("projectId",projectId);
                    intent4.putExtra("teamId",teamId);
                    intent4.putExtra("teamName",teamName);
                    startActivity(intent4);
                } else {
                    ToastUtils.show("激活失败");
                    // Failure resets the flag, so the next face tap tries activation again.
                    SPUtils.getInstance().put("isActiveEnginen1",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLodingDialog();
                ToastUtils.show(e.getMessage());
                // An error, such as an exception from the activation call, is treated like a
                // failed code: the message is shown as a toast and the flag is reset.
                SPUtils.getInstance().put("isActiveEnginen1",false);

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
