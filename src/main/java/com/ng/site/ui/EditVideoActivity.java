/*
 * Lets the user edit or delete one video device. initData reads the device id and site id from the
 * launching Intent, builds the type picker and requests the device's details, which deviceInfo
 * writes into the form. Submitting checks the two text fields and sends them, with the chosen
 * type, to the presenter; deleting needs confirmation first. Results come back through fail,
 * addSuccess and delSucess.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.EdditVieoDeviceContract;
import com.ng.site.api.persenter.EdditVideoDevicePresenter;
import com.ng.site.base.ActivityCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DeviceTypeModel;
import com.ng.site.bean.VideoInfoModel;
import com.ng.site.bean.VideoModel;
import com.ng.site.utils.Check;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditVideoActivity extends BaseActivity implements EdditVieoDeviceContract.View {
    @BindView(R.id.et_deviceId)
    EditText et_deviceId;
    @BindView(R.id.et_deviceDesc)
    EditText et_deviceDesc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    /**
     * Record key read from the "id" Intent extra; the same value is passed to deiceInfo,
     * updateDevice and del.
     */
    String id;
    /**
     * 设备编号
     */
    String deviceId;
    /**
     * 设备描述
     */
    String deviceDesc;
    /**
     * 设备类型(0. 枪机，1. 球机，2. 硬盘录像机)
     */
    String deviceType = "0";
    /***修改时需要选项*/
    String siteId;
    String validateCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_video;
    }

    @OnClick({R.id.line_back, R.id.line_del, R.id.line_type_select, R.id.tv_login})
    public void onViewClicked(View view) {
        // Handling goes on only when Check.isFastClick() returns true; otherwise the click is
        // dropped, on top of the debouncing the binding listeners already apply.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_del:
                // The delete request is sent only from the dialog's OK button; cancelling sends
                // nothing.
                MessageDialog.show(EditVideoActivity.this, "提示", "你确定要删除吗?", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                presenter.del(id);
                                return false;
                            }
                        });
                break;
            case R.id.line_type_select:
                /**选类型*/
                if (pvCustomOptions != null) {
                    // The picker is built in initData, so the null check covers a tap that arrives
                    // before it exists.
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_login:
                // Form values replace what deviceInfo loaded, so the update sends what is on
                // screen; trimming means whitespace-only input counts as empty and is rejected
                // below.
                deviceId = et_deviceId.getText().toString().trim();
                deviceDesc = et_deviceDesc.getText().toString().trim();
                if (TextUtils.isEmpty(deviceId)) {
                    ToastUtils.show("设备编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(deviceDesc)) {
                    ToastUtils.show("设备编名称不能为空");
                    return;
                }
                // The fourth argument is always the literal "0"; deviceType stays at its default
                // "0" unless deviceInfo or the picker changed it.
                presenter.updateDevice(id, deviceId, deviceDesc, "0", deviceType, siteId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is assigned only in setPresenter, so the calls in initData and
        // onViewClicked rely on setPresenter having run before them.
        new EdditVideoDevicePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("编辑设备");
        // Both extras must be read before deiceInfo(id) is called; if the Intent lacks one,
        // getStringExtra leaves that field null.
        id = getIntent().getStringExtra("id");
        siteId = getIntent().getStringExtra("siteId");
        initCategoryPicker();
        presenter.deiceInfo(id);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSuccess(BaseModel baseModel) {
        // Each success posts a new VideoModel to EventBus subscribers, shows a toast, closes the
        // activities ActivityCollector tracks, then this one.
        EventBus.getDefault().post(new VideoModel());
        ToastUtils.show("编辑设备成功");
        ActivityCollector.finishAll();
        finish();
    }

    @Override
    public void delSucess(BaseModel baseModel) {
        EventBus.getDefault().post(new VideoModel());
        ToastUtils.show("删除设备成功");
        ActivityCollector.finishAll();
        finish();
    }

    @Override
    public void deviceInfo(VideoInfoModel videoInfoModel) {
        VideoInfoModel.DataBean info = videoInfoModel.getData();
        deviceId = info.getDeviceId();
        deviceDesc = info.getDeviceDesc();
        // The server's type replaces the default, so saving without opening the picker keeps the
        // stored type; a value other than "0", "1" or "2" leaves the label unchanged.
        deviceType = info.getDeviceType();
        et_deviceId.setText(String.format("%s", deviceId));
        et_deviceDesc.setText(deviceDesc);
        if (deviceType.equals("0")) {
            tv_device_name.setText("枪机");
        } else if (deviceType.equals("1")) {
            tv_device_name.setText("球机");
        } else if (deviceType.equals("2")) {
            tv_device_name.setText("硬盘录像机");
        }
    }

    EdditVieoDeviceContract.Presenter presenter;

    @Override
    public void setPresenter(EdditVieoDeviceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private OptionsPickerView pvCustomOptions;

    private void initCategoryPicker() {
        // List order sets the picker indices: index 0 is type "0", 1 is "1" and 2 is "2".
        final List<DeviceTypeModel> mOptions = new ArrayList<>();
        mOptions.add(new DeviceTypeModel("0", "枪机"));
        mOptions.add(new DeviceTypeModel("1", "球机"));
        mOptions.add(new DeviceTypeModel("2", "硬盘录像机"));
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is the selected index into mOptions; picking the second row gives index 1,
            // so deviceType becomes "1" and the label shows 球机.
            DeviceTypeModel districConModel = mOptions.get(options1);
            deviceType = districConModel.getDeviceType();
            tv_device_name.setText(districConModel.getDeviceName());
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    // Finish passes the current selection to the listener above through returnData
                    // and then dismisses, so deviceType changes only on Finish, while Cancel just
                    // dismisses. pvCustomOptions is read when tapped, after build() has assigned
                    // it.
                    tvFinish.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> {
                        pvCustomOptions.dismiss();
                    });
                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();

        pvCustomOptions.setPicker(mOptions);
    }

}
