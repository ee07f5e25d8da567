/*
 * Team-permission editor, one tree level per instance. Each instance loads pages of teams under
 * parentId for the person's project. Rows already chosen are marked from DataCollector, a static
 * list shared by every level. Only the first level, opened without parentId, clears that list and
 * seeds it from the person model. This must happen before the first teamPage call so the answer
 * can be marked. Tapping a row with children opens the next level, passing that row's look/manage
 * state. "Next" checks that at least one permission is chosen before leaving.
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

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.MailPermiContract;
import com.ng.site.api.persenter.MailPermiPresenter;
import com.ng.site.base.AuthCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DataCollector;
import com.ng.site.bean.AddManagePersonModel;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.ManagerModel;
import com.ng.site.ui.adapter.MailPerisListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Team permissions of a project administrator (role 2): look (2) or manage (1) per team, one tree
 * level per instance. Choices live in DataCollector and are shared by all levels; "next" copies
 * them into the person model and opens WorkBenchPermilActivity.
 */
public class TeamPermiActivity extends BaseActivity implements MailPerisListAdapter.chiidrentListener, MailPermiContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Built with the parent row's look/manage state, which the adapter receives for this level.
     */
    MailPerisListAdapter mailPerisListAdapter;
    MailPermiContract.Presenter presenter;
    /**
     * Read from the "item" extra at every level and passed on to child levels and to
     * WorkBenchPermilActivity.
     */
    AddManagePersonModel personModel;
    /**
     * Empty string at the first level, otherwise the id of the tapped parent team.
     */
    String parentId;
    /**
     * Look/manage state of the parent row that opened this level; false at the first level.
     */
    private boolean isLook;
    private boolean isManage;
    /**
     * Page number taken from the server's last answer; load-more asks for current + 1.
     */
    int current = 1;
    int size = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_permi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        AuthCollector.addActivity(this);
        tv_title.setText("班组权限");
        personModel = (AddManagePersonModel) getIntent().getSerializableExtra("item");
        parentId = getIntent().getStringExtra("parentId");
        isLook = getIntent().getBooleanExtra("isLook", false);
        isManage = getIntent().getBooleanExtra("isManage", false);
        if (parentId == null) {
            // First level, opened by AddManagerPerActivity or EditManageActivity: start from the
            // permissions the model carries (none for a new administrator).
            parentId = "";
            DataCollector.clearData();
            // When the model carries no permissions, the shared list stays empty after the clear.
            if (personModel.getPermissions() != null) {
                for (AddManagePersonModel.PermissionsBean permission : personModel.getPermissions()) {
                    ManagerModel.DataBean.PermissionsBean item = new ManagerModel.DataBean.PermissionsBean();
                    // Seeded entries get an empty parentId, whatever level the team sits at.
                    item.setParentId("");
                    item.setPermissionId(permission.getPermissionId());
                    item.setPermissionType(permission.getPermissionType());
                    DataCollector.addDataItem(item);
                }
            }
        }
        new MailPermiPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mailPerisListAdapter = new MailPerisListAdapter(R.layout.item_mail_permis, null, this, isLook, isManage);
        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);
        // Pull-to-refresh is off, so only load-more triggers further requests after the first.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout1 ->
                presenter.teamPage(personModel.getProjectId(), parentId, current + 1, size, "", false));
        // First page of teams under parentId; the answer is handled in Success.
        presenter.teamPage(personModel.getProjectId(), parentId, current, size, "", false);
    }

    @OnClick({R.id.line_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_next:
                List<ManagerModel.DataBean.PermissionsBean> list = DataCollector.getData();
                // Nothing is chosen at any level: a toast is shown and the screen stays.
                if (list.size() <= 0) {
                    ToastUtils.show("请选择班组权限");
                    return;
                }
                // Only type and id are carried over; the parentId of collector entries is dropped.
                List<AddManagePersonModel.PermissionsBean> permissions = new ArrayList<>();
                for (ManagerModel.DataBean.PermissionsBean item : list) {
                    AddManagePersonModel.PermissionsBean permissionsBean = new AddManagePersonModel.PermissionsBean();
                    permissionsBean.setPermissionType(item.getPermissionType());
                    permissionsBean.setPermissionId(item.getPermissionId());
                    permissions.add(permissionsBean);
                }
                // Replaces any permissions the model had with the current choice from all levels.
                personModel.setPermissions(permissions);
                Intent intent = new Intent(this, WorkBenchPermilActivity.class);
                intent.putExtra("item", personModel);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void lookSelectClick(MailPermiModel.DataBean.RecordsBean bean) {
        // A row without children opens nothing.
        if (bean.isHasChildren()) {
            Intent intent = new Intent(this, TeamPermiActivity.class);
            intent.putExtra("item", personModel);
            intent.putExtra("parentId", bean.getId());
            intent.putExtra("isLook", bean.isLookSelect());
            intent.putExtra("isManage", bean.isManagerSelect());
            startActivity(intent);
        }
    }

    @Override
    public void fail(String msg) {
        // current is not changed on failure, so the next load-more asks for the same page again.
        refreshLayout.finishLoadMore();
        ToastUtils.show(msg);
    }

    @Override
    public void Success(MailPermiModel model) {
        MailPermiModel.DataBean data = model.getData();
        refreshLayout.finishLoadMore();
        // Taken from the answer, so current follows the page the server actually returned.
        current = data.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> list = data.getRecords();
        // Marks the rows chosen before: type 2 look, type 1 manage.
        for (MailPermiModel.DataBean.RecordsBean bean : list) {
            for (ManagerModel.DataBean.PermissionsBean chosen : DataCollector.getData()) {
                // For a matching id, type 2 sets look only, type 1 sets manage only, and any other
                // type clears both. When the list holds the same id twice, the later entry wins.
                if (chosen.getPermissionId().equals(bean.getId())) {
                    bean.setLookSelect(chosen.getPermissionType() == 2);
                    bean.setManagerSelect(chosen.getPermissionType() == 1);
                }
            }
        }
        // Page 1 replaces the rows; later pages are appended.
        if (current <= 1) {
            mailPerisListAdapter.setNewInstance(list);
        } else {
            mailPerisListAdapter.addData(list);
        }
        // For example, page 2 of 3 leaves load-more on; page 3 of 3 turns it off.
        refreshLayout.setEnableLoadMore(current < data.getPages());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        AuthCollector.removeActivity(this);
    }

    @Override
    public void setPresenter(MailPermiContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
