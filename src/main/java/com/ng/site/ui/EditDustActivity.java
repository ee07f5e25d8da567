/*
 * Edits or deletes one device of type RAISE_DUST: its code, name, supplier and a position marked
 * on a picture. initData loads the supplier list and the device's details through the presenter.
 * listSucess builds the supplier picker, and deviceInfo fills the form and the shared position
 * state (path, sx, sy). The save button validates the form and sends the device as JSON through
 * presenter.addDevice. Delete asks for confirmation, then calls presenter.del. The position is
 * chosen in AddDustPicActivity, which is opened directly or after the storage-permission flow, and
 * its result returns through onActivityResult.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.EditDustContract;
import com.ng.site.api.persenter.EditDustPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddDustModel;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.DustDeviceInfoModel;
import com.ng.site.utils.Check;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EditDustActivity extends BaseActivity implements EditDustContract.View {
    @BindView(R.id.tv_supplierUse)
    TextView tv_supplierUse;
    @BindView(R.id.et_deviceCode)
    EditText et_deviceCode;
    @BindView(R.id.et_deviceName)
    EditText et_deviceName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_set)
    TextView tv_set;
    /**
     * deviceType is sent as RAISE_DUST on every save. siteId and id hold defaults until initData
     * replaces id with the intent extra and deviceInfo replaces siteId.
     */
    String deviceCode, deviceName, supplierUserId, deviceType = "RAISE_DUST", siteId = "1226", id = "1279624196971958273";

    @OnClick({R.id.line_back, R.id.line_xzsb, R.id.line_setpic,R.id.tv_login,R.id.line_delet})
    public void onViewClicked(View view) {
        // Every button shares this guard: when Check.isFastClick() returns false, the click is
        // dropped before the switch.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_xzsb:
                // The picker exists only after listSucess has delivered the supplier list. Before
                // that, this tap does nothing.
                if (pvCustomOptions != null)
                    pvCustomOptions.show();
                break;
            case R.id.line_setpic:
                // When both storage permissions are already held, this opens the position screen
                // directly and passes the current picture path and coordinates so it can show the
                // existing position. Otherwise the dispatcher chooses between the rationale dialog
                // and a system request, and it ends in showEx on success.
                if (checkPermissions(this, PERMISSIONS_STORAGE)) {
                    // 已经有权限，执行操作
                    Intent intent = new Intent(this, AddDustPicActivity.class);
                    intent.putExtra("picPath", path);
                    intent.putExtra("sx", sx);
                    intent.putExtra("sy", sy);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // 申请权限
                 EditDustActivityPermissionsDispatcher.showExWithPermissionCheck(this);
                }

                break;
            case R.id.tv_login:
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears: supplier, then code, then name, then position. Both text fields are
                // trimmed, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(supplierUserId)) {
                    ToastUtils.show("请选择设备厂商");
                    return;
                }
                deviceCode = et_deviceCode.getText().toString().trim();
                if (TextUtils.isEmpty(deviceCode)) {
                    ToastUtils.show("请填写设备编号");
                    return;
                }
                deviceName = et_deviceName.getText().toString().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    ToastUtils.show("请填写设备名称");
                    return;
                }
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.show("请设置设备在项目的位置");
                    return;
                }
                // The request body is this model serialized with Gson. id carries the existing
                // device's id, and the position carries path, sx and sy as last set by deviceInfo
                // or onActivityResult.
                AddDustModel addDustModel = new AddDustModel();
                addDustModel.setSiteId(siteId);
                addDustModel.setDeviceCode(deviceCode);
                addDustModel.setDeviceName(deviceName);
                addDustModel.setSupplierUserId(supplierUserId);
                addDustModel.setDeviceType(deviceType);
                addDustModel.setId(id);
                AddDustModel.PositionBean positionBean = new AddDustModel.PositionBean();
                positionBean.setPicPath(path);
                positionBean.setSx(sx);
                positionBean.setSy(sy);
                addDustModel.setPosition(positionBean);
                presenter.addDevice(GsonUtils.toJson(addDustModel));
                break;
                case R.id.line_delet:
                    // The delete request is sent only from the dialog's confirm button, and its
                    // success comes back through delSucess.
                    MessageDialog.show(EditDustActivity.this, "删除", "确定要删除吗", "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                presenter.del(id);
                                return false;
                            });
                    break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is assigned only in setPresenter, and initData calls the presenter
        // right after this, so the presenter must have been set by then.
        new EditDustPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("编辑设备");
        // The device id from the launching intent replaces the default before the two presenter
        // calls. cslist leads to the picker, and deiceInfo leads to the form being filled.
        id=getIntent().getStringExtra("id");
        presenter.cslist();
        presenter.deiceInfo(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_dust;
    }

    /**
     * Request code for AddDustPicActivity, matched in onActivityResult so only that screen's
     * result updates the position.
     */
    public final int REQUEST_CODE = 1;
    private OptionsPickerView pvCustomOptions;
    /**
     * Picture path and position coordinates of the device. They come from deviceInfo or from the
     * position screen's result, are passed back when that screen reopens, and path must be
     * non-empty before saving.
     */
    String path;
    float sx, sy;

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSuccess(BaseModel addDustModel) {
        // A successful edit ends the screen, and the caller sees no result data.
        ToastUtils.show("设备编辑成功");
        finish();
    }

    @Override
    public void listSucess(CsListModel csListModel) {
        // Rebuilds the picker from the supplier rows returned by the server.
        initPicker(csListModel.getData());
    }

    @Override
    public void deviceInfo(DustDeviceInfoModel dustDeviceInfoModel) {
        //设备信息
        DustDeviceInfoModel.DataBean data = dustDeviceInfoModel.getData();
        // Supplier and site ids are kept in fields, so a save without touching the picker still
        // sends them. The device name goes only into its EditText, and save reads it back from
        // there. The "%s" format shows a null value as the text "null" instead of failing.
        deviceCode=data.getDeviceCode();
        supplierUserId=data.getSupplierUserId();
        siteId=data.getSiteId();
        et_deviceCode.setText(String.format("%s",data.getDeviceCode()));
        et_deviceName.setText(String.format("%s",data.getDeviceName()));
        tv_supplierUse.setText(String.format("%s",data.getSupplierUserName()));
        DustDeviceInfoModel.DataBean.PositionBean position = data.getPosition();
        path=position.getPicPath();
        sx=position.getSx();
        sy=position.getSy();
    }

    @Override
    public void delSucess(BaseModel baseModel) {
        ToastUtils.show("设备删除成功");
        finish();
    }

    EditDustContract.Presenter presenter;

    @Override
    public void setPresenter(EditDustContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initPicker(List<CsListModel.DataBean> list) {
        // The callback gets the chosen row in options1. For example, picking the third supplier
        // gives options1 = 2, so list.get(2) supplies both the id sent on save and the name shown.
        // The text turns dark (#333333) to mark that a value is chosen.
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            supplierUserId = list.get(options1).getId();
            tv_supplierUse.setText(list.get(options1).getUserName());
            tv_supplierUse.setTextColor(Color.parseColor("#333333"));
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(v1 -> {
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                    }
                })

                .setLineSpacingMultiplier(2f)
                .isDialog(false)
                .build();
        // Only one level of data is set, so only options1 in the callback carries a choice.
        pvCustomOptions.setPicker(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing coordinates default to 0. path, sx and sy are overwritten on any OK result, but
        // the label changes only when a non-empty path came back.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            path = data.getStringExtra("imagePath");
            sx = data.getFloatExtra("sx", 0.0f);
            sy = data.getFloatExtra("sy", 0.0f);
            if (!TextUtils.isEmpty(path)) {
                tv_set.setText("已设置");
            }
        }

    }

    //动态权限申请
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showEx() {
        // 已经有权限，执行操作
        Intent intent = new Intent(this, AddDustPicActivity.class);
        // Same launch as the direct branch in onViewClicked. The dispatcher calls this only once
        // both storage permissions are granted.
        intent.putExtra("picPath", path);
        intent.putExtra("sx", sx);
        intent.putExtra("sy", sy);
        startActivityForResult(intent, REQUEST_CODE);
    }

    //设置权限申请     权限说明
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForEx(final PermissionRequest request) {
        // proceed sends the system permission request. cancel routes to showDeniedForEx, so
        // declining the explanation ends the same way as a denial.
        new android.app.AlertDialog.Builder(this)
                .setMessage("我们需要存储权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    //权限申请  被拒绝
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForEx() {
        // Denial and "never ask again" both lead to the same dialog.
        showMissingPermissionDialog();
    }

    //权限申请  被拒绝不再询问
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    //显示缺失权限提示
    private void showMissingPermissionDialog() {
        // The dialog cannot be dismissed with back or an outside touch, so the user either closes
        // this screen or goes to the app's settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(EditDustActivity.this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> finish());
        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> startAppSettings());
        //设置为false,禁止手动关闭
        builder.setCancelable(false);
        builder.show();
    }

    //启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's own package name opens its details page in system
        // settings, where the permissions can be granted.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Same two permissions as the annotations and the dispatcher's list. The direct check in
     * onViewClicked reads this array.
     */
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns false at the first permission not granted, and true only if all are granted. An
     * empty array returns true.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its own request code and route to
        // showEx, showDeniedForEx or showNeverAskForCamera.
        EditDustActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
