/*
 * Screen for adding an administrator. The user enters a name and a phone number and picks one of
 * two roles from an options picker; "next" packs these with the project id from the launching
 * intent into an AddManagePersonModel. The chosen role is kept in deviceType and decides whether
 * the model goes to TeamPermiActivity or MailPermiActivity. DataCollector and AuthoDataCollector
 * are cleared just before forwarding. The activity is in AuthCollector from initView until
 * onDestroy.
 */
package com.ng.site.ui;

import android.content.Intent;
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
import com.ng.site.R;
import com.ng.site.base.AuthCollector;
import com.ng.site.base.AuthoDataCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DataCollector;
import com.ng.site.bean.AddManagePersonModel;
import com.ng.site.bean.DeviceTypeModel;

import java.util.ArrayList;
import java.util.List;

public class AddManagerPerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.tv_siteName)
    TextView tv_siteName;
    /**
     * Role code as a string: "2" by default, or the code of the row picked in the picker; it is
     * parsed into the model's int role type.
     */
    String deviceType="2";
    String projectId;
    /**
     * Built in initView by initCategoryPicker, and shown by a tap on line_managerselect.
     */
    private OptionsPickerView pvCustomOptions;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_newaddmanger;
    }


    @OnClick({R.id.line_back,R.id.tv_next,R.id.line_managerselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_managerselect:
                pvCustomOptions.show();
                break;
            case R.id.tv_next:
                // Both inputs are trimmed, so text of only spaces counts as empty and stops at the
                // matching toast.
                String u_name=et_user_name.getText().toString().trim();
                String u_phone=et_user_phone.getText().toString().trim();
                if(TextUtils.isEmpty(u_name)) {
                       ToastUtils.show("请输入管理员名称");
                    return;
                }
                if(TextUtils.isEmpty(u_phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                AddManagePersonModel managePersonModel=new AddManagePersonModel();
                managePersonModel.setAdminUserName(u_name);
                managePersonModel.setAdminUserPhone(u_phone);
                // Parsing cannot fail here because deviceType holds either the default "2" or a
                // code taken from the picker list, which holds only numeric codes.
                managePersonModel.setRoleType(Integer.parseInt(deviceType));
                managePersonModel.setProjectId(projectId);
                // Both collectors are cleared before either next screen starts.
                DataCollector.clearData();
                AuthoDataCollector.clearData();
                Intent intent=new Intent();
                // Only codes "2" and "3" lead to a screen; in both cases the model travels as the
                // "item" extra.
                if(deviceType.equals("2")) {//项目管理员
                    intent.setClass(this,TeamPermiActivity.class);
                    intent.putExtra("item",managePersonModel);
                    startActivity(intent);
                }else if(deviceType.equals("3")) {//班组管理员
                    intent.setClass(this,MailPermiActivity.class);
                    intent.putExtra("item",managePersonModel);
                    // The second screen also gets an empty parent id and isLook and isManage both
                    // set to false.
                    intent.putExtra("parentId","");
                    intent.putExtra("isLook",false);
                    intent.putExtra("isManage",false);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the launching intent had no "projectId" extra; the value is copied into the
        // model unchanged.
        projectId=getIntent().getStringExtra("projectId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        AuthCollector.addActivity(this);
        tv_title.setText("新增管理员");

        //初始化
        initCategoryPicker();
    }

    /*
     * @description 管理员类型
     */
    private void initCategoryPicker() {
        List<DeviceTypeModel> categoryList = new ArrayList<>();
        categoryList.add(new DeviceTypeModel("2","项目管理员"));
        categoryList.add(new DeviceTypeModel("3","班组管理员"));
        // options1 is the row index in categoryList; picking the second row gives index 1, so
        // deviceType becomes "3" and that row's name fills tv_siteName.
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            DeviceTypeModel newDeviceTypeModel = categoryList.get(options1);
            deviceType = newDeviceTypeModel.getDeviceType();
            tv_siteName.setText(""+newDeviceTypeModel.getDeviceName());
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvAdd = v.findViewById(R.id.tv_finish);
                    final TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                    // returnData runs the selection callback above with the current row, then the
                    // picker closes; cancel only closes it, so deviceType keeps its earlier value.
                    tvAdd.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });

                    iv_cancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                })
                .setLineSpacingMultiplier(2f)
                .isDialog(false)
                .build();

        // The picker gets the same list the callback indexes into, so row positions match list
        // indices.
        pvCustomOptions.setPicker(categoryList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AuthCollector.removeActivity(this);
    }
}
