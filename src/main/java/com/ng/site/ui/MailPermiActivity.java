/*
 * Lists one level of a project's team tree so address-book permissions can be picked, paged by
 * load-more. initView reads the person model, parentId, the look and manage flags and userRoleId
 * from the Intent, then asks teamPage for page 1. Success marks rows already chosen in the shared
 * AuthoDataCollector list and replaces or appends them. A row with children opens another instance
 * one level down. Each instance is added to AuthCollector and removed on destroy. tv_next copies
 * the collected choices into the person model and passes it to WorkBenchPermilActivity.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.AuthoMailPermiContract;
import com.ng.site.api.persenter.AuthoMailPermiPresenter;
import com.ng.site.base.AuthCollector;
import com.ng.site.base.AuthoDataCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddManagePersonModel;
import com.ng.site.bean.AthoMailPermiModel;
import com.ng.site.bean.ManagerModel;
import com.ng.site.ui.adapter.AuthoMailPerisListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MailPermiActivity extends BaseActivity implements AuthoMailPerisListAdapter.chiidrentListener, AuthoMailPermiContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    AuthoMailPerisListAdapter mailPerisListAdapter;
    /**
     * Only setPresenter assigns this, and initView calls teamPage right after creating the
     * presenter, so that constructor has to call back first.
     */
    AuthoMailPermiContract.Presenter presenter;
    AddManagePersonModel personModel;
    String parentId;
    private String userRoleId;
    /**
     * For a child level, this and isLook carry the parent row's selection; both go to the adapter.
     */
    private boolean isManage;//是否是管理员
    private boolean isLook;//是否是查看

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mailperm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with removeActivity in onDestroy so the collector holds only live instances.
        AuthCollector.addActivity(this);
        tv_title.setText("通讯录权限");
        personModel = (AddManagePersonModel) getIntent().getSerializableExtra("item");
        parentId = getIntent().getStringExtra("parentId");
        isLook = getIntent().getBooleanExtra("isLook", false);
        isManage = getIntent().getBooleanExtra("isManage", false);
        userRoleId = getIntent().getStringExtra("userRoleId");

        new AuthoMailPermiPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        Log.e("isManage", isManage + "---" + isLook);
        // Starts with no rows; Success fills it.
        mailPerisListAdapter = new AuthoMailPerisListAdapter(R.layout.item_mail_permis, null, this, isLook, isManage);
        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);
        // current and size come from their field initializers, 1 and 20, which have run by the
        // time initView is called.
        presenter.teamPage(personModel.getProjectId(), parentId, current, size, userRoleId);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isfresh never returns to true, so after the first load-more every reply is
                // appended and fail always rolls back.
                isfresh = false;
                current++;
                presenter.teamPage(personModel.getProjectId(), parentId, current, size, userRoleId);
            }
        });
    }

    @OnClick({R.id.line_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_next: {
                // Choices come from the shared collector, not from this screen's rows, so picks
                // made on deeper levels are included.
                List<ManagerModel.DataBean.PermissionsBean> list = AuthoDataCollector.getData();
                Log.e("select", GsonUtils.toJson(list));
                // With nothing chosen the click does nothing.
                if (list.size() <= 0) {
                    return;
                }
                List<AddManagePersonModel.PermissionsBean> permissions = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only type and id are copied; two collected entries give two permissions.
                    AddManagePersonModel.PermissionsBean permissionsBean = new AddManagePersonModel.PermissionsBean();
                    permissionsBean.setPermissionType(list.get(i).getPermissionType());
                    permissionsBean.setPermissionId(list.get(i).getPermissionId());
                    permissions.add(permissionsBean);
                }
                // Replaces any permission list the model already had.
                personModel.setPermissions(permissions);
                Intent intent = new Intent(this, WorkBenchPermilActivity.class);
                intent.putExtra("item", personModel);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void lookSelectClick(AthoMailPermiModel.DataBean.TeamsBean.RecordsBean bean) {
        // Rows without children ignore the click; a child level gets the same person and role, the
        // row id as parentId, and the row's own look and manage state.
        if (bean.isHasChildren()) {
            Log.e("item", bean.isLookSelect() + "---" + bean.isManagerSelect());
            Intent intent = new Intent(this, MailPermiActivity.class);
            intent.putExtra("item", personModel);
            intent.putExtra("parentId", bean.getId());
            intent.putExtra("isLook", bean.isLookSelect());
            intent.putExtra("userRoleId", userRoleId);
            intent.putExtra("isManage", bean.isManagerSelect());
            startActivity(intent);
        }
    }

    @Override
    public void fail(String s) {
        ToastUtils.show(s);
        // Only a failed load-more rolls back the page and closes the footer as failed; a failed
        // first page just shows the message.
        if (!isfresh) {
            refreshLayout.finishLoadMore(false);
            current--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AuthCollector.removeActivity(this);
    }

    /**
     * Declared down here but still set before initView runs; current is overwritten by each reply.
     */
    int current = 1;
    int size = 20;
    boolean isfresh = true;

    @Override
    public void Success(AthoMailPermiModel model) {
        AthoMailPermiModel.DataBean.TeamsBean teams = model.getData().getTeams();
        current = teams.getCurrent();
        List<AthoMailPermiModel.DataBean.TeamsBean.RecordsBean> list = teams.getRecords();
        //处理已选的
        for (int i = 0; i < list.size(); i++) {
            AthoMailPermiModel.DataBean.TeamsBean.RecordsBean bean = list.get(i);
            for (int j = 0; j < AuthoDataCollector.getData().size(); j++) {
                if (AuthoDataCollector.getData().get(j).getPermissionId().equals(bean.getId())) {
                    if (AuthoDataCollector.getData().get(j).getPermissionType() == 2) {//查看
                        bean.setLookSelect(true);
                        bean.setManagerSelect(false);
                    } else if (AuthoDataCollector.getData().get(j).getPermissionType() == 1) {
                        bean.setManagerSelect(true);
                        bean.setLookSelect(false);
                    }
                }
            }
        }
        if (isfresh) {
            mailPerisListAdapter.setNewInstance(list);
        } else {
            refreshLayout.finishLoadMore();
            mailPerisListAdapter.addData(list);
        }
        // Load-more is switched off at the last page.
        if (current >= teams.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setPresenter(AuthoMailPermiContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
