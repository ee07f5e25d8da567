/*
 * Adds a camera device to a site. initData reads siteId from the intent and builds a picker of
 * three fixed device types, and a pick sets deviceType and the shown name. Confirm reads and trims
 * the three text fields, checks each in turn and calls presenter.addDevice. On addSuccess it posts
 * a VideoModel event and closes the screen.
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
import com.ng.site.R;
import com.ng.site.api.contract.AddDeviceContract;
import com.ng.site.api.persenter.AddDevicePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DeviceTypeModel;
import com.ng.site.bean.VideoModel;
import com.ng.site.utils.Check;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:添加摄像头
 */
public class AddVideoActivity extends BaseActivity implements AddDeviceContract.View {

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.et_deviceId)
	EditText et_deviceId;
	@BindView(R.id.et_deviceDesc)
	EditText et_deviceDesc;
	@BindView(R.id.et_validateCode)
	EditText et_validateCode;
	@BindView(R.id.tv_device_name)
	TextView tv_device_name;
	/**
	 * deviceType starts at "0", the first picker entry, so a device can be added without opening
	 * the picker, though tv_device_name is filled in only after a pick.
	 */
	String siteId,deviceId,deviceDesc,deviceType="0",validateCode;
	AddDeviceContract.Presenter presenter;
	/**
	 * Built in initData; the type row shows it only once it exists.
	 */
	private OptionsPickerView pvCustomOptions;

	@OnClick({R.id.line_back,R.id.tv_login,R.id.line_type_select})
	public void onViewClicked(View view) {
		// Handles the click only when Check.isFastClick() returns true.
		if (!Check.isFastClick()) return;
		switch (view.getId()) {
			case R.id.line_back:
				finish();
				break;
			case R.id.line_type_select:
				if (pvCustomOptions != null) {
					pvCustomOptions.show();
				}
				break;
			case R.id.tv_login:
				deviceId=et_deviceId.getText().toString().trim();
				deviceDesc=et_deviceDesc.getText().toString().trim();
				validateCode=et_validateCode.getText().toString().trim();
				// The checks run in field order and stop at the first empty one, so only one toast
				// shows; a field of spaces alone counts as empty after trim.
				if (TextUtils.isEmpty(deviceId)){
					ToastUtils.show("设备编号不能为空");
				} else if (TextUtils.isEmpty(deviceDesc)){
					ToastUtils.show("设备编名称不能为空");
				} else if (TextUtils.isEmpty(validateCode)){
					ToastUtils.show("设备验证码不能为空");
				} else {
					// The fourth argument is always "0", while deviceType comes from the picker.
					presenter.addDevice(siteId,deviceId,deviceDesc,"0",deviceType,validateCode);
				}
				break;

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_device;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		new AddDevicePresenter(this);
	}

	@Override
	protected void initData() {
		super.initData();
		tv_title.setText("添加设备");
		siteId=getIntent().getStringExtra("siteId");
		initCategoryPicker();
	}

	@Override
	public void fail(String errMsg) {
		ToastUtils.show(errMsg);
	}

	@Override
	public void addSuccess(BaseModel model) {
		// Posted before finish so that subscribers learn a device was added.
		EventBus.getDefault().post(new VideoModel());
		ToastUtils.show("添加成功");
		finish();
	}

	@Override
	public void setPresenter(AddDeviceContract.Presenter presenter) {
		this.presenter=presenter;
	}

	//选择设备类型弹窗
	private void initCategoryPicker() {
		//选项1
		final List<DeviceTypeModel> strippingList = new ArrayList<>();
		// Each entry pairs the type code sent to the server with its label; the picker index
		// selects the entry, so index 2 gives code "2".
		strippingList.add(new DeviceTypeModel("0","枪机"));
		strippingList.add(new DeviceTypeModel("1","球机"));
		strippingList.add(new DeviceTypeModel("2","硬盘录像机"));
		//条件选择器初始化
		pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
			// options1 is the row index in the first column and indexes strippingList directly.
			DeviceTypeModel model = strippingList.get(options1);
			deviceType = model.getDeviceType();
			tv_device_name.setText(model.getDeviceName());
		})
				.setLayoutRes(R.layout.pickerview_custom_options, v -> {
					TextView tv_finish = v.findViewById(R.id.tv_finish);
					TextView iv_cancel = v.findViewById(R.id.iv_cancel);
					// The custom layout replaces the default buttons, so finish must call
					// returnData itself to run the select callback before dismissing.
					tv_finish.setOnClickListener(view -> {
						pvCustomOptions.returnData();
						pvCustomOptions.dismiss();
					});
					iv_cancel.setOnClickListener(view -> pvCustomOptions.dismiss());
				})
				.setLineSpacingMultiplier(2f)
				.isDialog(false)
				.build();

		// The picker is given the same list the callback reads, so a selected index maps to the
		// right entry.
		pvCustomOptions.setPicker(strippingList);//添加数据源
	}
}
