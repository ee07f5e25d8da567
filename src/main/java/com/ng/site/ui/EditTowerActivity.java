/*
 * Loads an existing tower-crane device by the id passed in the intent. It lets the user change the
 * device's supplier, code, name, install position on a picture and linked video monitor, then
 * saves or deletes the device through the presenter. initView creates EditTowerPresenter and
 * registers for EventBus, and initData then reads siteId and id and asks for the device info and
 * the supplier list. Presenter callbacks fill the form, build the supplier picker or close the
 * screen. The position comes back from AddDustPicActivity through onActivityResult, after a
 * storage-permission check, and the monitor arrives as an EventBus event.
 */
package com.ng.site.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.ng.site.bean.MonitorsModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * 塔吊设备编辑页
 */
public class EditTowerActivity extends BaseActivity implements EditTowerContract.View{

    @BindView(R.id.et_deviceCode)
    EditText et_deviceCode;
    @BindView(R.id.et_deviceName)
    EditText et_deviceName;

    EditTowerContract.Presenter presenter;

    String supplierUserId;//设备厂商
    String deviceCode;//设备编号
    String deviceName;//设备名称
    String id;//id
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_supplierUse)
    TextView tv_supplierUse;//厂商名
    @BindView(R.id.tv_set)
    TextView tv_set;//设置位置状态

    /**
     * Starts empty, is overwritten by the intent extra in initData and again by the server's value
     * in deviceInfo, and is passed to VideoSelectActivity as projectId.
     */
    String siteId = "";//项目id
    /**
     * Sent unchanged in every save request built by onViewClicked.
     */
    String deviceType = "TOWER_CRANE";
    @BindView(R.id.tv_select_video)
    TextView tv_select_video;


    /**
     * The install position is this picture path plus the sx/sy coordinates on it. deviceInfo loads
     * it and onActivityResult replaces it, and a save is refused while path is empty.
     */
    String path;
    float sx;
    float sy;
    /**
     * Stays null until listSucess arrives, so tapping the supplier row before the list loads does
     * nothing.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Linked monitor's id and description, loaded from the device's position and replaced by
     * onVideoSelect; both are written into the saved position.
     */
    String monitorDeviceCode;
    private String deviceDesc;

    /**
     * Single handler for the six bound rows, told apart by the clicked view's id.
     */
    @OnClick({R.id.line_back, R.id.line_setpic, R.id.tv_login,R.id.line_xzsb,R.id.line_del,R.id.line_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_setpic://设备安装位置
                // Without both storage permissions the dispatcher takes over and opens the picture
                // screen through showEx once they are granted, so this branch returns without
                // launching it.
                if (!checkPermissions(EditTowerActivity.this, PERMISSIONS_STORAGE)) {
                    EditTowerActivityPermissionsDispatcher.showExWithPermissionCheck(this);
                    return;
                }
                // Passes the current position so the picture screen can start from it, and the
                // reply returns under REQUEST_CODE.
                Intent intent = new Intent(this, AddDustPicActivity.class);
                intent.putExtra("picPath", path);
                intent.putExtra("sx", sx);
                intent.putExtra("sy", sy);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.line_video:
                Intent intent1 = new Intent(this, VideoSelectActivity.class);
                intent1.putExtra("projectId",siteId);
                startActivity(intent1);
                break;
            case R.id.tv_login:
                // The checks run in order and stop at the first missing value: supplier, code,
                // name, then position picture.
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
                // Carries the loaded id together with the edited fields, and the whole model is
                // sent to the presenter as one JSON string.
                AddDustModel addDustModel = new AddDustModel();
                addDustModel.setSiteId(siteId);
                addDustModel.setId(id);
                addDustModel.setDeviceCode(deviceCode);
                addDustModel.setDeviceName(deviceName);
                addDustModel.setSupplierUserId(supplierUserId);
                addDustModel.setDeviceType(deviceType);
                AddDustModel.PositionBean positionBean = new AddDustModel.PositionBean();
                positionBean.setPicPath(path);
                positionBean.setSx(sx);
                positionBean.setSy(sy);
                positionBean.setMonitorDeviceCode(monitorDeviceCode);
                positionBean.setDeviceDesc(deviceDesc);
                addDustModel.setPosition(positionBean);
                presenter.addDevice(GsonUtils.toJson(addDustModel));
                break;
            case R.id.line_xzsb:
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();//弹出自定义条件选择器
                }
                break;
            case R.id.line_del:
                // The presenter's delete runs only after the user confirms in the dialog.
                MessageDialog.show(EditTowerActivity.this, "删除", "确定要删除吗", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            presenter.del(id);
                            return false;
                        });

                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread because it writes to a view. It is delivered only while this
     * activity is registered, between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSelect(MonitorsModel.DataBean.DevicePageBean.RecordsBean bean){
        monitorDeviceCode = bean.getDeviceId();
        deviceDesc = bean.getDeviceDesc();
        tv_select_video.setText(String.format("%s",deviceDesc));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_tower;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is assigned only in setPresenter, so the calls in initData depend on
        // that having run by then.
        new EditTowerPresenter(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("编辑设备");
        siteId = getIntent().getStringExtra("siteId");
        id = getIntent().getStringExtra("id");
        presenter.deiceInfo(id);
        presenter.cslist();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSuccess(BaseModel model) {
        ToastUtils.show("设备编辑成功");
        finish();
    }

    @Override
    public void listSucess(CsListModel listModel) {
        initPicker(listModel.getData());
    }

    /**
     * Copies the server record into fields and into the form. The format call with %s turns a null
     * value into the text null instead of failing.
     */
    @Override
    public void deviceInfo(DustDeviceInfoModel infoModel) {
        DustDeviceInfoModel.DataBean data = infoModel.getData();
        deviceCode = data.getDeviceCode();
        supplierUserId = data.getSupplierUserId();
        siteId = data.getSiteId();
        et_deviceCode.setText(String.format("%s",data.getDeviceCode()));
        et_deviceName.setText(String.format("%s",data.getDeviceName()));
        tv_supplierUse.setText(String.format("%s",data.getSupplierUserName()));
        DustDeviceInfoModel.DataBean.PositionBean position = data.getPosition();
        // With a stored path already loaded, a save can go through without visiting the picture
        // screen again.
        path = position.getPicPath();
        sx = position.getSx();
        sy = position.getSy();
        monitorDeviceCode = position.getMonitorDeviceCode();
        deviceDesc = position.getDeviceDesc();
        tv_select_video.setText(String.format("%s",deviceDesc));
    }

    @Override
    public void delSucess(BaseModel delModel) {
        ToastUtils.show("删除设备成功");
        ActivityCollector.finishAll();
        finish();
    }

    @Override
    public void setPresenter(EditTowerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns false at the first permission that is not granted, and an empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int permissionResult = ContextCompat.checkSelfPermission(context, permission);
            if (permissionResult != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same two permissions that the dispatcher requests.
     */
    private String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Ties the launches in onViewClicked and showEx to the check in onActivityResult.
     */
    public final int REQUEST_CODE = 1;

    /**
     * Only the first-level index is used. For example, choosing the third row sets supplierUserId
     * to the id of element 2 and shows that element's user name in dark text.
     */
    private void initPicker(List<CsListModel.DataBean> mOpsDataList) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            supplierUserId = mOpsDataList.get(options1).getId();
            tv_supplierUse.setText(mOpsDataList.get(options1).getUserName());
            tv_supplierUse.setTextColor(Color.parseColor("#333333"));

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                    // The custom layout replaces the default buttons, so Finish must call
                    // returnData to fire the select callback before it dismisses; Cancel only
                    // dismisses.
                    tvFinish.setOnClickListener(view -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    iv_cancel.setOnClickListener(view -> pvCustomOptions.dismiss());
                })
                .setLineSpacingMultiplier(2)
                .isDialog(false)//不以对话框形式显示
                .build();

        pvCustomOptions.setPicker(mOpsDataList);//添加数据

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request code updates the position, so backing out keeps
        // the old values.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            path = data.getStringExtra("imagePath");
            // Coordinates that are missing from the reply default to 0.
            sx = data.getFloatExtra("sx", 0);
            sy = data.getFloatExtra("sy", 0);
            // The label changes only when a path came back. An empty path still overwrites the
            // stored one, and the next save is then refused.
            if (!TextUtils.isEmpty(path)) {
                tv_set.setText("已设置");
            }
        }
    }

    /**
     * Same launch as the granted branch in onViewClicked; the dispatcher calls it once storage
     * permission is held.
     */
    void showEx() {
        Intent intent = new Intent(this, AddDustPicActivity.class);
        intent.putExtra("picPath", path);
        intent.putExtra("sx", sx);
        intent.putExtra("sy", sy);
        startActivityForResult(intent, REQUEST_CODE);
    }

    //用户请求授权的提示框
    void showRationaleForEx(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要存储权限")
                .setPositiveButton("确定", (dialogInterface, i) -> request.proceed())
                .setNegativeButton("取消", (dialogInterface, i) -> request.cancel())
                .show();
    }

    //权限被拒绝时，弹框提示
    void showDeniedForEx() {
        showMissingPermissionDialog();
    }

    //权限被拒绝且不再询问时，弹框提示
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * The dialog can't be cancelled, so the user must either press Cancel, which finishes this
     * activity, or open the app's settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the system details screen at this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can open the picture screen or show the denied
        // dialog.
        EditTowerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
