/*
 * Builds the form for registering a device of type LIFTER at one site and submits it through an
 * AddDustContract presenter. initData reads the site id from the launching intent and asks the
 * presenter for three things: the supplier list, the site's CAD picture and the project info.
 * Their callbacks fill the picker, set the picture path with a 0.5/0.5 position, and store the
 * area code and project name. The user picks a supplier, types a code and name, and may adjust the
 * position in AddDustPicActivity, which needs storage permission obtained through
 * AddElevatorActivityPermissionsDispatcher. Submitting checks the four required inputs, serializes
 * an AddDustModel to JSON and finishes on addSuccess.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.ng.site.bean.SiteBaseInfoModel;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class AddElevatorActivity extends BaseActivity implements AddDustContract.View{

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
     * Stays null until listSucess builds it, so tapping the supplier row does nothing before the
     * list has loaded.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * These are the same two storage permissions the dispatcher requests; checking them here lets
     * the picture row open the editor directly when both are already granted.
     */
    private String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Tags the picture-editor launch so onActivityResult can recognise its reply; the permission
     * request uses a different code, 2, inside the dispatcher.
     */
    public final int REQUEST_CODE = 1;
    private String areaCode;
    /**
     * Replaced in initData by the "siteId" extra, which is null rather than empty when the
     * launching intent has no such extra.
     */
    String siteId="";
    /**
     * Null until the user confirms a picker row; submission is refused while it is empty.
     */
    String supplierUserId;
    String deviceType="LIFTER";
    String  deviceCode;
    String deviceName;
    private String siteName;
    AddDustContract.Presenter presenter;
    /**
     * Device position on the picture, shared by cadSucess, the editor result and the submitted
     * PositionBean; both are 0 until one of those sets them.
     */
    float sx,sy;
    String path;
    private String platform="2";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_elevator;
    }

    /**
     * Returns false at the first permission not granted, so a partial grant counts as missing; an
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
    @OnClick({R.id.line_back,R.id.tv_login, R.id.line_xzsb,R.id.line_setpic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_setpic:
                // With either storage permission missing, control moves to the dispatcher, which
                // shows a rationale or asks the system, and opens the editor later through showEx
                // once access is granted.
                if (!checkPermissions(AddElevatorActivity.this, PERMISSIONS_STORAGE)) {
                    AddElevatorActivityPermissionsDispatcher.showExWithPermissionCheck(AddElevatorActivity.this);
                    return;
                }
                // Sends the current path and position to the editor; its reply comes back under
                // REQUEST_CODE.
                Intent intent=new Intent(AddElevatorActivity.this,AddDustPicActivity.class);
                intent.putExtra("picPath",path);
                intent.putExtra("sx",sx);
                intent.putExtra("sy",sy);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.line_xzsb:
                if (pvCustomOptions!=null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_login:
                // Checks run in the order supplier, code, name, picture; the first one that fails
                // shows its toast and returns, so a form with a blank code and a blank name
                // reports only the code.
                if (TextUtils.isEmpty(supplierUserId)){
                    ToastUtils.show("请选择设备厂商");
                    return;
                }

                // Code and name are trimmed, so input of only spaces counts as empty and the
                // stored values carry no outer whitespace.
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

                if (TextUtils.isEmpty(path)){
                    ToastUtils.show("请设置设备在项目的位置");
                    return;
                }
                // Combines the project fields from siteDetailSucess with the form values; areaCode
                // and siteName stay null if that response never arrived.
                AddDustModel addDustModel=new AddDustModel();
                addDustModel.setAreaCode(areaCode);
                addDustModel.setSiteName(siteName);
                addDustModel.setPlatform(platform);
                addDustModel.setSiteId(siteId);
                addDustModel.setDeviceCode(deviceCode);
                addDustModel.setDeviceName(deviceName);
                addDustModel.setSupplierUserId(supplierUserId);
                addDustModel.setDeviceType(deviceType);
                AddDustModel.PositionBean positionBean=new AddDustModel.PositionBean();
                positionBean.setPicPath(path);
                positionBean.setSx(sx);
                positionBean.setSy(sy);
                addDustModel.setPosition(positionBean);
                // The JSON body goes to the presenter; success ends in addSuccess, which closes
                // the screen, and failures show their message through fail.
                presenter.addDevice(GsonUtils.toJson(addDustModel));
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // the presenter registers itself through setPresenter
        new AddDustPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("添加设备");
        // The three requests below all use this site id, and each answer arrives in its own
        // callback.
        siteId=getIntent().getStringExtra("siteId");
        presenter.cslist();
        presenter.getCAD(deviceType,siteId);
        presenter.projectInfo(siteId);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSuccess(BaseModel baseModel) {
        ToastUtils.show("设备添加成功");
        finish();
    }

    @Override
    public void listSucess(CsListModel b) {
        List<CsListModel.DataBean>list =b.getData();
        // Each successful supplier response rebuilds the picker with the new list.
        initPicker(list);
    }

    @Override
    public void cadSucess(CADModel b) {
        // An empty CAD path leaves path unset, so the form cannot be submitted until the editor
        // returns one; otherwise both coordinates start at 0.5.
        if (!TextUtils.isEmpty(b.getData())){
            path=b.getData();
            sx=0.5f;
            sy=0.5f;

        }
    }

    @Override
    public void siteDetailSucess(SiteBaseInfoModel b) {
        // Keeps only the area code and project name, which are copied into the submitted model.
        SiteBaseInfoModel.DataBean.ProjectBean project = b.getData().getProject();
        areaCode=project.getAreaCode();
        siteName=project.getProjectName();

    }

    @Override
    public void setPresenter(AddDustContract.Presenter p) {
        presenter=p;
    }
    private void initPicker(final List<CsListModel.DataBean> list) {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                supplierUserId=list.get(options1).getId();

                tv_supplierUse.setText(list.get(options1).getUserName());
                tv_supplierUse.setTextColor(Color.parseColor("#333333"));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect before the picker closes; the cancel button
                                // below only closes it, keeping any earlier choice.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2f)
                .isDialog(false) //是否显示为对话框样式
                .build();
        pvCustomOptions.setPicker(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only a RESULT_OK reply changes state; path, sx and sy are all replaced, with 0
                // for missing coordinates, and the label changes only when the new path is
                // non-empty.
                if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                     path = data.getStringExtra("imagePath");
                     sx = data.getFloatExtra("sx",0);
                     sy = data.getFloatExtra("sy",0);
                     if (!TextUtils.isEmpty(path)){
                         tv_set.setText("已设置");
                     }

                }
                break;
                default:
                    break;
        }
    }

    /**
     * Performs the same launch as the picture-row click, reached through the dispatcher once
     * storage access is granted.
     */
    void showEx( ) {
        Intent intent=new Intent(AddElevatorActivity.this,AddDustPicActivity.class);
        intent.putExtra("picPath",path);
        intent.putExtra("sx",sx);
        intent.putExtra("sy",sy);
        startActivityForResult(intent,REQUEST_CODE);
    }
    /**
     * The positive button continues to the system permission request; the negative one reports a
     * denial through the request object.
     */
    void showRationaleForEx(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要存储权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }
    void showDeniedForEx() {
        showMissingPermissionDialog();
    }
    void showNeverAskForCamera() {
       showMissingPermissionDialog();
    }
    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must either close this
     * screen or open the app's settings page.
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
        // Opens the system details page for this package, where the user can grant the storage
        // permissions by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which reacts only to its own request code.
        AddElevatorActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
