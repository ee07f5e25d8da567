/*
 * initData reads the scanned "uuid" and the current "projectId" from the intent and asks for the
 * first 100 projects. siteListSuccess fills the list and picks the initial project; a tap can
 * change it. tv_login sends (projectId, uuid), and sucess opens the confirmation screen and closes
 * this one. relogin logs the user out when the presenter reports it, and the presenter field is
 * assigned only through setPresenter.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.ScanLoginContract;
import com.ng.site.api.persenter.ScanLoginPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SiteListModel;
import com.ng.site.ui.adapter.SiteBottomListAdapter;
import com.ng.site.utils.AppManager;

import java.util.List;

/**
 * Confirms a web-platform login whose QR code CaptureActivity scanned ("uuid"). The user picks the
 * project to log in to (the current one, "projectId", is chosen at first); confirming authorises
 * the web session for it and opens the scan-login confirmation.
 */
public class ScanLoginActivity extends BaseActivity implements ScanLoginContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_siteName)
    TextView tv_siteName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ScanLoginContract.Presenter presenter;
    SiteBottomListAdapter siteAdapter;
    String uuid;
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new ScanLoginPresenter(this);
        tv_title.setText(getString(R.string.sa_scan_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        siteAdapter = new SiteBottomListAdapter(R.layout.item_site_bottom, null, this);
        recyclerView.setAdapter(siteAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        uuid = getIntent().getStringExtra("uuid");
        projectId = getIntent().getStringExtra("projectId");
        // Page 1 with size 100, so only the first 100 projects can be chosen.
        presenter.pageMyQiyeSites("1", "100");
    }

    @Override
    protected void setListener() {
        super.setListener();
        siteAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap replaces the chosen project, both the id sent on login and the name shown.
            SiteListModel.DataBean.RecordsBean item = siteAdapter.getItem(position);
            projectId = item.getProjectId();
            tv_siteName.setText(item.getProjectName());
        });
    }

    @OnClick({R.id.line_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_login:
                // projectId is empty only when the intent gave none and no project has been
                // chosen, for example when the list came back empty.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.show("请选择项目");
                    return;
                }
                // The presenter takes (projectId, uuid), whatever the contract's names say.
                presenter.addQrCodeLoginInfo(projectId, uuid);
                break;
        }
    }

    /**
     * Shows the projects; the name of the chosen one is the current project's when it is listed,
     * otherwise the first project's.
     */
    @Override
    public void siteListSuccess(SiteListModel siteListModel) {
        List<SiteListModel.DataBean.RecordsBean> records = siteListModel.getData().getRecords();
        siteAdapter.setNewInstance(records);
        if (records == null || records.isEmpty()) {
            return;
        }
        SiteListModel.DataBean.RecordsBean chosen = records.get(0);
        for (SiteListModel.DataBean.RecordsBean record : records) {
            // For example, with projectId "p2" and records p1, p2, p2 is chosen; if no record
            // matches, p1 is chosen.
            if (record.getProjectId().equals(projectId)) {
                chosen = record;
                break;
            }
        }
        // Overwritten with the chosen project's id, so an id missing from the list is never sent.
        projectId = chosen.getProjectId();
        tv_siteName.setText(chosen.getProjectName());
    }

    @Override
    public void sucess(BaseModel model) {
        startActivity(new Intent(this, LoginSucessActivity.class));
        // Finishing means going back from the confirmation screen does not return here.
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Same logout as the workbench: the session and the project and team choices are cleared.
     */
    @Override
    public void relogin() {
        // Emptying the stored token logs the user out.
        SPUtils.getInstance().put("Authorization", "");
        // Closes the activities that AppManager tracks before the login screen is started.
        AppManager.getInstance().removeAllActivity();
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        // LoginActivity is opened after the stored values are cleared, so it starts with no token
        // and no project or team chosen.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void setPresenter(ScanLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
