/*
 * Shows a project's drivers in a vertical list and lets the user remove one or open a screen to
 * add more. A DiverListPresenter created in initView answers through the View callbacks:
 * DiverSuccess fills the adapter, deleteSucess reloads the list, fail shows a toast and relogin
 * clears the stored login data. Because onResume requests the list each time the screen comes to
 * the front, drivers added on the search screen appear on return. The presenter field is assigned
 * only in setPresenter, so that call must happen before onResume uses it.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.DiverListContract;
import com.ng.site.api.persenter.DiverListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DiverListModel;
import com.ng.site.ui.adapter.DriverListAdapter;
import com.ng.site.utils.AppManager;

import java.util.List;

public class DriverListActivity extends BaseActivity implements DiverListContract.View, DriverListAdapter.ReMoveDiverListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    DriverListAdapter siteListAdapter;
    DiverListContract.Presenter presenter;
    String projectId;
    String siteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diver_list;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new DiverListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        siteListAdapter = new DriverListAdapter(R.layout.item_driver_list, null, this);
        recyclerView.setAdapter(siteListAdapter);
        // Registers this activity so that a row's remove action reaches reMoveDiverClick.
        siteListAdapter.setPostDatalBeanListener(this);
        // DialogSettings fields are static, so these choices apply to every dialog from this
        // library shown afterwards, including the remove confirmation below.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        //IOS样式
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("司机管理");
        siteId = getIntent().getStringExtra("siteId");
        projectId = getIntent().getStringExtra("projectId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on creation, so the list reflects drivers added on
        // SearchDiverListActivity.
        presenter.deviceDriver(projectId, "1");
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);

    }

    @Override
    public void DiverSuccess(DiverListModel model) {
        List<DiverListModel.DataBean> data = model.getData();
        // An empty result sets the adapter's empty layout before the data is swapped in, so the
        // placeholder shows instead of a blank list.
        if (data.size() == 0) {
            siteListAdapter.setEmptyView(R.layout.custom_empty_view);
        }
        siteListAdapter.setNewInstance(data);

    }

    @Override
    public void relogin() {
        loginOut();
    }

    @Override
    public void deleteSucess(BaseModel model) {
        ToastUtils.show("删除成功");

        // Reloads with the same arguments as onResume so the removed driver drops out of the list.
        presenter.deviceDriver(projectId, "1");
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Overwrites each stored session value with an empty string, clears the activity stack
        // through AppManager, then opens LoginActivity.
        SPUtils.getInstance().put("Authorization", "");
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        AppManager.getInstance().removeAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                // Only projectId is passed on to the search screen.
                Intent intent = new Intent(this, SearchDiverListActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setPresenter(DiverListContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void reMoveDiverClick(DiverListModel.DataBean dataBean) {
        MessageDialog.show(this, "删除", "确定要移除司机吗", "确定", "取消")
                .setOnOkButtonClickListener((dialog, v) -> {
                    // The delete request is sent only after the user confirms; the list refresh
                    // follows in deleteSucess.
                    presenter.deleteDiver(dataBean.getId());
                    return false;
                });
    }
}
