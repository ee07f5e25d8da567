/*
 * Shows a project's workbench operations in a list and sends the selected ones to add or edit a
 * managed person. The person model comes from the launching intent. Its user role id decides both
 * the button label and whether the submit becomes an add or an edit request. The presenter
 * attaches itself through setPresenter when it is built in initView, and initData needs that
 * presenter before it can load the roles. Success fills the adapter. Add or edit success closes
 * every activity registered with AuthCollector.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.WorkBenchPermilContract;
import com.ng.site.api.persenter.WorkBenchPermilPresenter;
import com.ng.site.base.AuthCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddManagePersonModel;
import com.ng.site.bean.WorkBenchPermiModel;
import com.ng.site.ui.adapter.WorkBenchPermilAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchPermilActivity extends BaseActivity implements WorkBenchPermilContract.View {
@BindView(R.id.tv_title)
TextView tv_title;
    @BindView(R.id.re_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_login)
    TextView tv_login;
    WorkBenchPermilAdapter workBenchPermilAdapter;
    WorkBenchPermilContract.Presenter presenter;
    private AddManagePersonModel managePersonModel;
    public static final String TAG = WorkBenchPermilActivity.class.getSimpleName();
    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_workpermi;
    }

    @Override
    protected void initData() {
        super.initData();
         // The intent must carry an AddManagePersonModel under "item". It is read here and later
         // reused, with its operations replaced, as the submit body.
         managePersonModel = (AddManagePersonModel) getIntent().getSerializableExtra("item");
        // An empty role id means a new person, so the roles are requested with an empty id.
        // Otherwise the existing role id is sent along.
        if(TextUtils.isEmpty(managePersonModel.getUserRoleId())){
            tv_login.setText("确认添加");
            presenter.projectRoles(managePersonModel.getProjectId(),"", "1", "false");
        }else{
            tv_login.setText("保存");
            presenter.projectRoles(managePersonModel.getProjectId(),managePersonModel.getUserRoleId(), "1", "false");
        }

    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        // Registering lets AuthCollector.finishAll close this screen after a successful add or
        // edit. onDestroy removes it again.
        AuthCollector.addActivity(this);
        tv_title.setText("工作台权限");
        // The presenter registers itself through setPresenter
        new WorkBenchPermilPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts without data, and Success supplies the list once the role request
        // returns.
        workBenchPermilAdapter = new WorkBenchPermilAdapter(R.layout.item_workbenchpermi, null, this);
        recyclerView.setAdapter(workBenchPermilAdapter);


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AuthCollector.removeActivity(this);
    }
    @OnClick({R.id.line_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_login:
                // Gathers the value of every selected operation across all groups, in list order.
                // For example, groups whose selected operations have values 3 and 7 give [3, 7].
                // If nothing is selected, an empty list is still submitted.
                List<Integer> operations =new ArrayList<>();
                List<WorkBenchPermiModel.DataBean> data = workBenchPermilAdapter.getData();
                for(int i=0;i<data.size();i++){
                    WorkBenchPermiModel.DataBean dataBean = data.get(i);
                        for(int j=0;j<dataBean.getOperations().size();j++){
                            if(dataBean.getOperations().get(j).isSelected()){
                                operations.add(dataBean.getOperations().get(j).getOperation().getValue());
                            }
                        }
                }
                managePersonModel.setOperations(operations);
                // The same empty-role-id test as initData, so the request matches the button label
                // shown.
                if(TextUtils.isEmpty(managePersonModel.getUserRoleId())){
                    presenter.addAdminUser(GsonUtils.toJson(managePersonModel));
                }else{
                    presenter.editAdminUser(GsonUtils.toJson(managePersonModel));
                }
                break;
        }
    }

    @Override
    public void fail(String mssage) {
        ToastUtils.show(mssage);
    }

    @Override
    public void Success(WorkBenchPermiModel workBenchPermiModel) {
        List<WorkBenchPermiModel.DataBean> data = workBenchPermiModel.getData();
        // Replaces the whole list, so any selections made before this response are dropped.
        workBenchPermilAdapter.setNewInstance(data);
    }

    @Override
    public void addSucess(BaseModel baseModel) {
        ToastUtils.show("添加成功");
        // Finishes every registered activity, including this one.
        AuthCollector.finishAll();
    }

    @Override
    public void editSucess(BaseModel baseModel) {
        ToastUtils.show("编辑成功");
        AuthCollector.finishAll();
    }

    @Override
    public void setPresenter(WorkBenchPermilContract.Presenter presenter) {
        this.presenter=presenter;
    }
}
