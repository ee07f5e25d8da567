/*
 * Screen that registers a tower-crane device for a project. initData asks the presenter for the
 * project drawing, the supplier list and project info. cadSucess, listSucess and siteDetailSucess
 * then fill path, the supplier picker, areaCode and siteName. The user picks a supplier, types a
 * code and a name, may pick a video device through an EventBus event, and can place the device on
 * the drawing in AddDustPicActivity, whose launch needs storage permissions handled by
 * AddTowerActivityPermissionsDispatcher. Submitting checks the fields, builds an AddDustModel,
 * sends it as JSON and closes on addSuccess.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.Activity;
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
import com.ng.site.R;
import com.ng.site.api.contract.AddDustContract;
import com.ng.site.api.persenter.AddDustPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddDustModel;
import com.ng.site.bean.CADModel;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.MonitorsModel;
import com.ng.site.bean.SiteBaseInfoModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class AddTowerActivity extends BaseActivity implements AddDustContract.View {

    /**
     * Request code for both launches of the position screen; onActivityResult reads results only
     * for this code.
     */
    public final int REQUEST_CODE = 1;
    /**
     * Device position on the drawing, sent with the image path. It becomes 0.5/0.5 when a drawing
     * loads and is replaced by whatever the position screen returns.
     */
    float sx;
    float sy;
    @BindView(R.id.tv_select_video)
    TextView tv_select_video;
    @BindView(R.id.et_deviceCode)
    EditText et_deviceCode;
    @BindView(R.id.et_deviceName)
    EditText et_deviceName;
    @BindView(R.id.et_kaoqingdeviceCode)
    EditText et_kaoqingdeviceCode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_supplierUse)
    TextView tv_supplierUse;
    @BindView(R.id.tv_set)
    TextView tv_set;
    AddDustContract.Presenter presenter;
    String siteId = "";
    String path;
    String supplierUserId;
    String deviceCode;
    String deviceName; //设备编号及名称
    /**
     * Also used as the key for the drawing request in initData.
     */
    String deviceType = "TOWER_CRANE";//塔机类型固定TOWER_CRANE
    private OptionsPickerView pvCustomOptions;
    private String siteName;
    private String platform = "2";//塔机固定给2
    String monitorDeviceCode;
    String deviceDesc;
    private String faceDeviceCode;
    private String areaCode;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSelect(MonitorsModel.DataBean.DevicePageBean.RecordsBean bean) {
        if (TextUtils.isEmpty(bean.getDeviceId())){
            monitorDeviceCode = "";
            deviceDesc = "选择视频设备";
            tv_select_video.setText(String.format("%s","选择视频设备"));
        }else{
            monitorDeviceCode = bean.getDeviceId();
            deviceDesc = bean.getDeviceDesc();
            tv_select_video.setText(String.format("%s", bean.getDeviceDesc()));
        }
    }


    @OnClick({R.id.line_back, R.id.line_setpic, R.id.line_xzsb, R.id.tv_login, R.id.line_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回按钮
            case R.id.line_back:
                finish();
                break;
            case R.id.line_setpic:
                // Without both storage permissions the dispatcher takes over and opens the
                // position screen through showEx once permission is granted. With them, the screen
                // opens directly.
                if (!checkPermissions(this, PERMISSIONS_STORAGE)) {
                    AddTowerActivityPermissionsDispatcher.showExWithPermissionCheck(this);
                    return;
                }
                Intent intentA = new Intent(AddTowerActivity.this, AddDustPicActivity.class);
                // The current path and sx/sy are passed so the position screen starts from the
                // last chosen point.
                intentA.putExtra("picPath", path);
                intentA.putExtra("sx", sx);
                intentA.putExtra("sy", sy);
                startActivityForResult(intentA, REQUEST_CODE);
                break;
            case R.id.line_xzsb://选择设备厂商
                // Stays null until listSucess builds the picker, so a tap before the supplier list
                // arrives does nothing.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_login://提交设备
                // Checks run in this order: supplier, code, name, position. The first failure
                // shows a toast and stops. The et_kaoqingdeviceCode value is optional and is sent
                // as an empty string when blank.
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
                faceDeviceCode = et_kaoqingdeviceCode.getText().toString().trim();
                if (TextUtils.isEmpty(faceDeviceCode)) {
                    faceDeviceCode = "";
                }

                // The request body takes project fields from siteDetailSucess and the fixed
                // platform and type. A nested PositionBean carries the drawing path, coordinates
                // and the optional video device.
                AddDustModel addDustModel = new AddDustModel();
                addDustModel.setAreaCode(areaCode);
                addDustModel.setSiteName(siteName);
                addDustModel.setPlatform(platform);
                addDustModel.setSiteId(siteId);
                addDustModel.setFaceDeviceCode(faceDeviceCode);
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
                // Serialized to a JSON string with GsonUtils before it goes to the presenter; a
                // successful answer closes the screen through addSuccess.
                presenter.addDevice(GsonUtils.toJson(addDustModel));

                break;

            case R.id.line_video:
                Intent intent = new Intent(AddTowerActivity.this, VideoSelectActivity.class);
                // siteId is sent under the key projectId; the choice comes back through
                // onVideoSelect.
                intent.putExtra("projectId", siteId);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tower;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new AddDustPresenter(this);
        // Registration lets onVideoSelect receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("添加设备");
        siteId = getIntent().getStringExtra("projectId");
        // Three separate requests, answered through cadSucess, listSucess and siteDetailSucess
        // respectively.
        presenter.getCAD(deviceType, siteId);
        presenter.cslist();
        presenter.projectInfo(siteId);
    }

    @Override
    public void fail(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addSuccess(BaseModel baseModel) {
        ToastUtils.show("设备添加成功");
        finish();
    }

    @Override
    public void listSucess(CsListModel model) {
        initPicker(model.getData());
    }

    @Override
    public void cadSucess(CADModel model) {
        // With an empty drawing, path stays as it was (null at first), so submitting is refused
        // until a position is set. With a drawing, the device starts at the centre (0.5, 0.5).
        if (!TextUtils.isEmpty(model.getData())){
            path = model.getData();
            sx = 0.5f;
            sy = 0.5f;
        }
    }

    @Override
    public void siteDetailSucess(SiteBaseInfoModel model) {
        // Reads the project nested in the response; areaCode and siteName go into the submitted
        // model.
        areaCode = model.getData().getProject().getAreaCode();
        siteName = model.getData().getProject().getProjectName();
    }


    @Override
    public void setPresenter(AddDustContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initPicker(List<CsListModel.DataBean> list) {//条件选择器初始化
        // The callback stores the chosen supplier's id and shows its name in #333333. It uses only
        // the first-level index options1, because setPicker receives a single list.
        pvCustomOptions = new OptionsPickerBuilder(AddTowerActivity.this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
                supplierUserId = list.get(options1).getId();
                tv_supplierUse.setText(list.get(options1).getUserName());
                tv_supplierUse.setTextColor(Color.parseColor("#333333"));
        })
                .setLayoutRes(R.layout.pickerview_custom_options, view -> {
                    final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) view.findViewById(R.id.iv_cancel);

                    tvSubmit.setOnClickListener(view1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(view12 -> pvCustomOptions.dismiss());

                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)//是否显示为对话框样式
                .build();

            pvCustomOptions.setPicker(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the position screen updates path and the coordinates; a
        // missing coordinate extra defaults to 0.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            path = data.getStringExtra("imagePath");
            sx = data.getFloatExtra("sx",0);
            sy = data.getFloatExtra("sy",0);

            // The status label changes only when a path came back, but an empty path still
            // overwrites the previous one.
            if (!TextUtils.isEmpty(path)){
                tv_set.setText("已设置");
            }

        }

    }


    /**
     * Called by the dispatcher once storage permissions are granted; opens the position screen the
     * same way as the click handler.
     */
    void showEx() {
        Intent intentA = new Intent(AddTowerActivity.this, AddDustPicActivity.class);
        intentA.putExtra("picPath", path);
        intentA.putExtra("sx", sx);
        intentA.putExtra("sy", sy);
        startActivityForResult(intentA, REQUEST_CODE);
    }

    /**
     * Shown by the dispatcher when a rationale is due. Confirming continues the system request;
     * cancelling leads to showDeniedForEx.
     */
    void showRationaleForEx(final PermissionRequest request) {
        new AlertDialog.Builder(AddTowerActivity.this)
                .setMessage("我们需要存储权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", ((dialog, which) -> request.cancel()))
                .show();
    }

    /**
     * Plain denial and never-ask-again both end in the same dialog.
     */
    void showDeniedForEx() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * The dialog cannot be dismissed, so the user either leaves the screen with the negative
     * button or opens app settings with the positive one.
     */
    private void showMissingPermissionDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> finish());

        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name opens its own details page in system
        // settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only if every listed permission is granted; an empty array returns true. The
     * loop keeps going after a miss, but the result is the same.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean enable = true;

        for (String singlePermission : permissions) {
            if (ContextCompat.checkSelfPermission(context, singlePermission)
                    != PackageManager.PERMISSION_GRANTED) {
                //如果没有某个权限，就返回false
                enable = false;
            }
        }
        return enable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which acts only on its own request code and
        // ignores all others.
        AddTowerActivityPermissionsDispatcher.onRequestPermissionsResult(AddTowerActivity.this, requestCode, grantResults);
    }
}
