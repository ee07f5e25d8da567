/*
 * Registers a dust monitor for the site in the "siteId" extra. Start-up sends three requests whose
 * callbacks fill state: cadSucess sets a default plan and marker, listSucess builds the supplier
 * picker, and siteDetailSucess stores areaCode and siteName. The plan path and marker go to
 * AddDustPicActivity and come back in onActivityResult; storage permission is requested first, and
 * a grant reopens that screen. Submit checks its inputs in order, then sends an AddDustModel as
 * JSON through presenter.addDevice.
 */
package com.ng.site.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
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
import com.ng.site.bean.SiteBaseInfoModel;
import com.ng.site.utils.Check;

import java.util.List;

/**
 * Adds a dust monitor to the site from the "siteId" extra: supplier from a picker, code and name
 * typed, position set on the site plan in AddDustPicActivity. DustActivity reloads its devices on
 * resume.
 */
public class AddDustActivity extends BaseActivity implements AddDustContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_supplierUse)
    TextView tv_supplierUse;
    @BindView(R.id.et_deviceCode)
    EditText et_deviceCode;
    @BindView(R.id.et_deviceName)
    EditText et_deviceName;
    @BindView(R.id.tv_set)
    TextView tv_set;

    /**
     * Request code for the plan screen, matched in onActivityResult.
     */
    public final int REQUEST_CODE = 1;
    private static final int REQUEST_STORAGE = 2;
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    AddDustContract.Presenter presenter;
    private OptionsPickerView pvCustomOptions;
    String siteId;
    /**
     * Fixed type, sent with both the plan lookup and the new device.
     */
    String deviceType = "RAISE_DUST";
    String supplierUserId, deviceCode, deviceName, path;
    private String siteName, areaCode;
    /**
     * Marker position on the plan. It stays 0 until cadSucess sets the centre (0.5, 0.5) or the
     * plan screen returns a position.
     */
    float sx, sy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dust;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new AddDustPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("添加设备");
        siteId = getIntent().getStringExtra("siteId");
        // presenter must already be set here; the three replies can arrive in any order.
        presenter.getCAD(deviceType, siteId);
        presenter.cslist();
        presenter.projectInfo(siteId);
    }

    @OnClick({R.id.line_back, R.id.line_xzsb, R.id.line_setpic, R.id.tv_login})
    public void onViewClicked(View view) {
        // A click is ignored whenever Check.isFastClick returns false.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_xzsb:
                // The picker exists only after the supplier list has arrived; an earlier tap does
                // nothing.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.line_setpic:
                if (!hasStorage()) {
                    // The plan opens later, from onRequestPermissionsResult, if the permission is
                    // granted.
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_STORAGE);
                    return;
                }
                showPic();
                break;
            case R.id.tv_login:
                // Checks run in this order: supplier, code, name, position. The first one missing
                // shows a toast and stops.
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
                // areaCode and siteName come from siteDetailSucess and are not checked here.
                AddDustModel addDustModel = new AddDustModel();
                addDustModel.setAreaCode(areaCode);
                addDustModel.setSiteName(siteName);
                addDustModel.setSiteId(siteId);
                addDustModel.setDeviceCode(deviceCode);
                addDustModel.setDeviceName(deviceName);
                addDustModel.setSupplierUserId(supplierUserId);
                addDustModel.setDeviceType(deviceType);
                AddDustModel.PositionBean positionBean = new AddDustModel.PositionBean();
                positionBean.setPicPath(path);
                positionBean.setSx(sx);
                positionBean.setSy(sy);
                addDustModel.setPosition(positionBean);
                presenter.addDevice(GsonUtils.toJson(addDustModel));
                break;
        }
    }

    private void showPic() {
        Intent intent = new Intent(this, AddDustPicActivity.class);
        // Passes the current plan and marker so the plan screen starts from them; path is null
        // when no plan is known yet.
        intent.putExtra("picPath", path);
        intent.putExtra("sx", sx);
        intent.putExtra("sy", sy);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private boolean hasStorage() {
        // Every permission in the list must be granted; one missing returns false.
        for (String permission : PERMISSIONS_STORAGE) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Rechecks the actual permission state instead of reading grantResults.
            if (hasStorage()) {
                showPic();
            } else {
                ToastUtils.show("我们需要存储权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled plan screen, or one that returns no data, leaves the earlier position
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            path = data.getStringExtra("imagePath");
            // A missing coordinate extra becomes 0.
            sx = data.getFloatExtra("sx", 0);
            sy = data.getFloatExtra("sy", 0);
            // An empty returned path still replaces path, so submit is then blocked even though
            // the label may still read as set.
            if (!TextUtils.isEmpty(path)) {
                tv_set.setText("已设置");
            }
        }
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
    public void siteDetailSucess(SiteBaseInfoModel model) {
        SiteBaseInfoModel.DataBean.ProjectBean project = model.getData().getProject();
        areaCode = project.getAreaCode();
        siteName = project.getProjectName();
    }

    /**
     * A plan already used by the site's dust monitors becomes the default position, marker in the
     * centre.
     */
    @Override
    public void cadSucess(CADModel model) {
        // With an empty result, path stays unset and the user must place the device on the plan
        // before submitting.
        if (!TextUtils.isEmpty(model.getData())) {
            path = model.getData();
            sx = 0.5f;
            sy = 0.5f;
        }
    }

    @Override
    public void listSucess(CsListModel model) {
        initPicker(model.getData());
    }

    @Override
    public void setPresenter(AddDustContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initPicker(List<CsListModel.DataBean> list) {
        // options1 indexes the same list given to setPicker. The callback stores that entry's id,
        // shows its user name and sets a fixed text colour.
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            supplierUserId = list.get(options1).getId();
            tv_supplierUse.setText(list.get(options1).getUserName());
            tv_supplierUse.setTextColor(Color.parseColor("#333333"));
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData fires the selection callback for the current index; the
                        // picker then closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                })
                .setLineSpacingMultiplier(2f)
                .isDialog(false)
                .build();
        // The order of this list defines the indices the callback receives.
        pvCustomOptions.setPicker(list);
    }
}
