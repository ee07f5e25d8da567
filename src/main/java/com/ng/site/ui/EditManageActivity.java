/*
 * Edits an existing manager. initData builds a two-entry role picker and asks the presenter for
 * the role record by userRoleId; Success then fills the name, phone and role from that record.
 * Pressing next checks name and phone and builds an AddManagePersonModel. Only when the role type
 * is unchanged does it copy the existing permissions both into that model and into
 * AuthoDataCollector, which is cleared first. The model then goes to TeamPermiActivity for role
 * "2" or to MailPermiActivity for role "3".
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
import com.ng.site.api.contract.EditManageContract;
import com.ng.site.api.persenter.EditManagePresenter;
import com.ng.site.base.AuthCollector;
import com.ng.site.base.AuthoDataCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddManagePersonModel;
import com.ng.site.bean.DeviceTypeModel;
import com.ng.site.bean.EditManageModel;
import com.ng.site.bean.ManagerModel;

import java.util.ArrayList;
import java.util.List;

public class EditManageActivity extends BaseActivity implements EditManageContract.View {
    EditManageContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_siteName)
    TextView tv_siteName;
    private OptionsPickerView pvCustomOptions;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    /**
     * Role type as a numeric string, either "2" or "3" from the picker or the loaded role's value;
     * it decides which permissions screen opens.
     */
    String deviceType;
    String userRoleId;
    /**
     * Role record loaded in Success; it is null until then, and while null the next button does
     * nothing.
     */
    EditManageModel.DataBean dataBean;

    @OnClick({R.id.line_back, R.id.tv_next, R.id.line_managerselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_managerselect:
                // The picker exists from initData on, because its entries are fixed and need no
                // server data.
                pvCustomOptions.show();
                break;
            case R.id.tv_next:
                // Without the loaded record the tap is ignored, with no message.
                if (dataBean==null){
                    return;
                }
                String s1=et_user_name.getText().toString().trim();
                String s2=et_user_phone.getText().toString().trim();
                if(TextUtils.isEmpty(s1)){
                    ToastUtils.show("请输入管理员名称");
                    return;
                }
                if(TextUtils.isEmpty(s2)){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Cleared before it is refilled, so a later press does not pile up permission
                // items from an earlier one.
                AuthoDataCollector.clearData();
                AddManagePersonModel addManagePersonModel = new AddManagePersonModel();
                addManagePersonModel.setAdminUserName(s1);
                addManagePersonModel.setAdminUserPhone(s2);
                // deviceType is always numeric here: the picker sets "2" or "3", and Success sets
                // it from an int in the same call that sets dataBean.
                addManagePersonModel.setRoleType(Integer.parseInt(deviceType));
                addManagePersonModel.setProjectId(dataBean.getProjectId());
                // The role id comes from the loaded record, not from the intent.
                addManagePersonModel.setUserRoleId(dataBean.getUserRoleId());

                List<AddManagePersonModel.PermissionsBean> permissionsBeanList = new ArrayList<>();
                // Example: a record loaded with role 2 and left at 2 carries its permissions over.
                // Switching the picker to 3 sends an empty list and leaves AuthoDataCollector
                // empty.
                if (dataBean.getRoleType().getValue() == Integer.parseInt(deviceType)) {
                    for (int i = 0; i < dataBean.getPermissions().size(); i++) {
                        AddManagePersonModel.PermissionsBean permissionsBean = new AddManagePersonModel.PermissionsBean();

                        // A matching item with an empty parentId, holding the same id and type as
                        // the request item, goes into AuthoDataCollector.
                        ManagerModel.DataBean.PermissionsBean dataItem= new ManagerModel.DataBean.PermissionsBean();
                        dataItem.setParentId("");
                        dataItem.setPermissionId(dataBean.getPermissions().get(i).getPermissionId());
                        dataItem.setPermissionType(dataBean.getPermissions().get(i).getPermissionType());

                        permissionsBean.setPermissionId(dataBean.getPermissions().get(i).getPermissionId());
                        permissionsBean.setPermissionType(dataBean.getPermissions().get(i).getPermissionType());

                        permissionsBeanList.add(permissionsBean);
                        AuthoDataCollector.addDataItem(dataItem);
                    }
                }
                addManagePersonModel.setPermissions(permissionsBeanList);


                Intent intent=new Intent();
                // A role value other than "2" or "3" opens nothing; such a value can come only
                // from the loaded record.
                if(deviceType.equals("2")) {
                    intent.setClass(this, TeamPermiActivity.class);
                    intent.putExtra("item", addManagePersonModel);
                    startActivity(intent);
                }else  if(deviceType.equals("3")){
                    intent.setClass(this, MailPermiActivity.class);
                    intent.putExtra("item", addManagePersonModel);
                    intent.putExtra("parentId", "");
                    intent.putExtra("isLook", false);
                    intent.putExtra("isManage", false);
                    // Passes the userRoleId from the intent; the other extras are fixed values.
                    intent.putExtra("userRoleId", userRoleId);
                    startActivity(intent);
                }

                break;

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AuthCollector.addActivity(this);
        tv_title.setText("编辑管理员");
        new EditManagePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        userRoleId = getIntent().getStringExtra("userRoleId");
        initCategoryPicker();
        // The answer arrives in Success, or in fail on error.
        presenter.rolInfo(userRoleId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_newaddmanger;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AuthCollector.removeActivity(this);
    }

    @Override
    public void Success(EditManageModel data) {
        dataBean = data.getData();
        // %s turns a missing name or phone into the text "null" instead of failing.
        et_user_name.setText(String.format("%s", dataBean.getAdminUserName()));
        et_user_phone.setText(String.format("%s",dataBean.getAdminUserPhone()));
        tv_siteName.setText(dataBean.getRoleType().getDesc());
        // Joining with "" turns the int into a string that can be compared with the picker's "2"
        // and "3".
        deviceType ="" + dataBean.getRoleType().getValue();
    }


    @Override
    public void setPresenter(EditManageContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Builds the fixed role picker. The chosen row updates deviceType and the role label, and next
     * then uses deviceType both for the permission copy and for the target screen.
     */
    private void initCategoryPicker() {
        List<DeviceTypeModel> data = new ArrayList<>();
        data.add(new DeviceTypeModel("2", "项目管理员"));
        data.add(new DeviceTypeModel("3", "班组管理员"));
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            DeviceTypeModel model = data.get(options1);
            deviceType = model.getDeviceType();
            tv_siteName.setText("" + model.getDeviceName());
        })
                .setLayoutRes(R.layout.pickerview_custom_options, view -> {

                    final TextView tvSubmit = (TextView) view.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) view.findViewById(R.id.iv_cancel);

                    tvSubmit.setOnClickListener(v -> {
                        // returnData passes the current row to the listener above before the
                        // picker closes; cancel leaves the role unchanged.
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


}
