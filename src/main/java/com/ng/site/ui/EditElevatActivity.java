/*
 * Edits one device of type "LIFTER" in a site, and can also delete it. initData reads the site and
 * device ids from the launching intent, then asks the presenter for the device's details and for
 * the supplier list. deviceInfo fills the form and the stored position, and listSucess builds the
 * supplier picker. The position picture and its sx/sy point come back from AddDustPicActivity
 * through onActivityResult, once storage permissions are granted through
 * EditElevatActivityPermissionsDispatcher. Submitting checks the fields and sends the whole device
 * as JSON to addDevice; deleting needs a confirmation first.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.EditTowerContract;
import com.ng.site.api.persenter.EditTowerPresenter;
import com.ng.site.base.ActivityCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddDustModel;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.DustDeviceInfoModel;
import com.ng.site.utils.Check;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class EditElevatActivity extends BaseActivity implements EditTowerContract.View {
    /**
     * Assigned only in setPresenter; every server call in this class goes through it, so it must
     * be set before initData runs.
     */
    EditTowerContract.Presenter presenter;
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
     * Stays null until the supplier list arrives in listSucess, which is why the supplier click
     * checks it before showing.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Device id from the intent; it is sent both in the edit payload and in the delete call.
     */
    String id;
    /**
     * First read from the intent, then replaced by the site id in the loaded device details.
     */
    String siteId;
    /**
     * Fixed type that is sent with every edit.
     */
    String deviceType = "LIFTER";
    String supplierUserId;
    String deviceCode;
    String deviceName;
    /**
     * Position picture path; seeded from the device details, replaced by the picker screen's
     * result, then passed to that screen again and sent with the edit.
     */
    String path;
    /**
     * Point on the position picture, kept in step with path by the same three sources.
     */
    float sx, sy;
    /**
     * Request code for the position picker screen; onActivityResult ignores results that carry any
     * other code.
     */
    public final int REQUEST_CODE=1;
    /**
     * Same two permissions the dispatcher checks; the picture click uses them to skip the
     * dispatcher when both are already granted.
     */
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only when every listed permission is granted, stopping at the first one that is
     * not; an empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;

    }

    @OnClick({R.id.line_setpic,R.id.line_back, R.id.line_xzsb, R.id.tv_login, R.id.line_del})
    public void onViewClicked(View view) {
        // A click is handled only when Check.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (!Check.isFastClick()) {
          return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_setpic:
                // Without storage permissions the dispatcher asks for them, then calls showEx.
                if (!checkPermissions(this, PERMISSIONS_STORAGE)) {
                    EditElevatActivityPermissionsDispatcher.showExWithPermissionCheck(this);
                return;}else {
                    // Passes the current picture path and point so the picker screen starts from
                    // them; its answer comes back under REQUEST_CODE.
                    Intent intent = new Intent(this, AddDustPicActivity.class);
                    intent.putExtra("picPath",path);
                    intent.putExtra("sx",sx);
                    intent.putExtra("sy",sy);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.line_xzsb:
                if (pvCustomOptions != null) {
                    //弹出自定义控件
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_login:
                // The checks run in order: supplier, code, name, position. The first one missing
                // shows its toast and stops the submit.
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
                // The id read from the intent goes in with the form values, and the position goes
                // in a nested bean.
                AddDustModel m = new AddDustModel();
                m.setSiteId(siteId);
                m.setId(id);
                m.setDeviceCode(deviceCode);
                m.setDeviceName(deviceName);
                m.setSupplierUserId(supplierUserId);
                m.setDeviceType(deviceType);
                AddDustModel.PositionBean positionBean = new AddDustModel.PositionBean();
                positionBean.setPicPath(path);
                positionBean.setSx(sx);
                positionBean.setSy(sy);
                m.setPosition(positionBean);
                // The model is serialised to a JSON string before the call; addSuccess reports a
                // successful edit.
                presenter.addDevice(GsonUtils.toJson(m));
                break;
            case R.id.line_del:
                // The delete request is sent only from the dialog's OK button; cancelling sends
                // nothing.
                MessageDialog.show(this, "删除", "确定要删除吗", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    presenter.del(id);
                    return false;
                });
                break;

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter is built around this view, but the field itself is assigned only in
        // setPresenter.
        new EditTowerPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("编辑设备");
        siteId = getIntent().getStringExtra("siteId");
        id = getIntent().getStringExtra("id");
        // Both requests start here and are answered on their own: deviceInfo fills the form and
        // listSucess builds the supplier picker.
        presenter.deiceInfo(id);
        presenter.cslist();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_elevat;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSuccess(BaseModel data) {
        ToastUtils.show("设备编辑成功");
        // Closes the screen once the edit is confirmed.
        finish();
    }

    @Override
    public void listSucess(CsListModel data) {
        initPicker(data.getData());
    }

    @Override
    public void deviceInfo(DustDeviceInfoModel data) {
        // The stored supplier, code, site and position become the values that a submit without
        // changes sends back. The name only goes into its field and is read from there again on
        // submit.
        DustDeviceInfoModel.DataBean mData = data.getData();
        deviceCode = mData.getDeviceCode();
        supplierUserId = mData.getSupplierUserId();
        siteId = mData.getSiteId();
        // String.format with %s turns a null value into the text "null" instead of failing.
        et_deviceCode.setText(String.format("%s", mData.getDeviceCode()));
        et_deviceName.setText(String.format("%s", mData.getDeviceName()));
        tv_supplierUse.setText(String.format("%s", mData.getSupplierUserName()));

        DustDeviceInfoModel.DataBean.PositionBean positionBean=mData.getPosition();
        // These values seed the picker screen's starting position and let a submit pass the
        // position check without opening that screen.
        path=positionBean.getPicPath();
        sx=positionBean.getSx();
        sy=positionBean.getSy();

    }

    @Override
    public void delSucess(BaseModel data) {
        ToastUtils.show("删除设备成功");
        ActivityCollector.finishAll();
        finish();
    }


    @Override
    public void setPresenter(EditTowerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the supplier picker from the server list. The chosen row index gives the supplier id
     * to submit and the name to show, and the label turns dark once a supplier is chosen.
     */
    private void initPicker(List<CsListModel.DataBean> data) {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            supplierUserId = data.get(options1).getId();
            tv_supplierUse.setText(data.get(options1).getUserName());
            tv_supplierUse.setTextColor(Color.parseColor("#333333"));
        })
                .setLayoutRes(R.layout.pickerview_custom_options, view -> {
                    final TextView tvSubmit = view.findViewById(R.id.tv_finish);
                    final TextView ivCancel = view.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v -> {
                        // returnData hands the current selection to the listener above before the
                        // picker closes; cancel only closes it and leaves the supplier unchanged.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(v -> pvCustomOptions.dismiss());

                })
                .setLineSpacingMultiplier(2)
                .isDialog(false)
                .build();
        pvCustomOptions.setPicker(data);
    }

    //返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only an OK result from the position picker is used; a cancelled result keeps the
        // previous path and point.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            path = result.getStringExtra("imagePath");
            // Coordinates missing from the result become 0.
            sx = result.getFloatExtra("sx", 0);
            sy = result.getFloatExtra("sy", 0);
            // The label changes only for a non-empty path. path itself is replaced even when
            // empty, and an empty path then fails the submit's position check.
            if(!TextUtils.isEmpty(path)){
                tv_set.setText("已设置");
            }
        }
    }


    // android 6.0后需要动态申请权限
    void showEx() {
        // Reached once storage permissions are granted; it opens the same picker screen as the
        // click handler, with the same extras.
        Intent intent = new Intent(this, AddDustPicActivity.class);
        intent.putExtra("picPath",path);
        intent.putExtra("sx",sx);
        intent.putExtra("sy",sy);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The dispatcher calls this when a rationale should be shown. OK requests the permissions
     * again; Cancel leads to showDeniedForEx.
     */
    void showRationaleForEx(PermissionRequest request) {
        // 在这里实现对话框提示用户，你需要主动的调用request.proceed()方法，否则将什么都不会发生
        new AlertDialog.Builder(this)
                .setMessage("我们需要存储权限")
                .setPositiveButton("确定", (dialog, button) -> {
                    request.proceed();
                })
                .setNegativeButton("取消", (dialog, button) -> {
                    request.cancel();
                })
                .show();
    }

    void showDeniedForEx() {
        showMissingPermissionDialog();
    }

    /**
     * Both denial paths end in the same dialog; the dispatcher calls this one when the system will
     * no longer show a rationale.
     */
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
        // Opens the app's page in system settings. Because the dialog is not cancelable, the user
        // has to choose one of the two buttons.
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; the dispatcher acts only on its own request code.
        EditElevatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
