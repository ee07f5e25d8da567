/*
 * Lists one level of a project's team tree in pages and lets the user pick a team or open its
 * children. onResume restarts at page 1 and reloads with the saved hideExit flag, and the
 * load-more listener asks for the next page. Success replaces or appends rows depending on
 * isfresh, and fail undoes the page step of a failed load-more. current, isfresh and hideExit are
 * shared by these callbacks, so each request sets them before it calls teamPage. Each instance
 * registers with TeamSelectCollector in initView and leaves it in onDestroy.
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
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.KaoqingTeamSelectContract;
import com.ng.site.api.persenter.KaoqingTemaSelctPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.TeamSelectCollector;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.ui.adapter.TeamKaoqingSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Attendance team picker, one tree level per instance (extras "projectId", "parentId", "teamId").
 * Choosing a team posts a TeamSelectModel and closes every picker in TeamSelectCollector.
 */
public class KaoqingTeamSelectActivity extends BaseActivity implements TeamKaoqingSelectAdapter.chiidrentListener, KaoqingTeamSelectContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    KaoqingTeamSelectContract.Presenter presenter;
    TeamKaoqingSelectAdapter teamAdapter;
    String projectId;
    String parentId;
    String teamId;
    /**
     * Page number starting at 1; size is the page length sent with every request.
     */
    int current = 1;
    int size = 20;
    /**
     * True while the next answer should replace the list, false while it should be appended.
     */
    boolean isfresh = true;
    /**
     * Read from SPUtils on every resume, with a default of false, and passed to each teamPage
     * call.
     */
    boolean hideExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoingselect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and removed again in onDestroy.
        TeamSelectCollector.addActivity(this);
        tv_title.setText("班组选择");
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        teamId = getIntent().getStringExtra("teamId");
        new KaoqingTemaSelctPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no rows; Success supplies them.
        teamAdapter = new TeamKaoqingSelectAdapter(R.layout.item_team_select, null, this);
        teamAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(teamAdapter);
        // Pull-to-refresh is off, so reloading happens only in onResume.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Set before the request so its answer is appended; current is advanced now and rolled
            // back in fail.
            isfresh = false;
            current++;
            presenter.teamPage(projectId, parentId, current, size, "", hideExit);
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            MailPermiModel.DataBean.RecordsBean recordsBean = teamAdapter.getItem(position);
            // A team that has left the project is only taken after the warning is confirmed.
            if (recordsBean.isExitProject()) {
                MessageDialog.show(this, "提示", "班组已退场，不能进行考勤打卡", "确定")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            selectItem(recordsBean);
                            return false;
                        });
            } else {
                selectItem(recordsBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen restarts at page 1, which picks up the current hideExit
        // flag.
        hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
        isfresh = true;
        current = 1;
        // Re-enabled because an earlier load of the last page turned it off.
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(projectId, parentId, current, size, "", hideExit);
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamSelectCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel data) {
        MailPermiModel.DataBean dataBean = data.getData();
        // A missing data block leaves the list and the paging state as they are.
        if (dataBean == null) {
            return;
        }
        // The page number is taken from the answer rather than from the local count.
        current = dataBean.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> records = dataBean.getRecords();
        // Marks the team chosen before: with teamId "7", the record whose id is "7" is drawn as
        // selected. Nothing is marked when teamId is null or empty.
        if (!TextUtils.isEmpty(teamId) && records != null) {
            for (MailPermiModel.DataBean.RecordsBean recordsBean : records) {
                if (teamId.equals(recordsBean.getId())) {
                    recordsBean.setSelect(true);
                }
            }
        }
        if (isfresh) {
            // Replaces the rows; null records are passed straight to the adapter here.
            teamAdapter.setNewInstance(records);
        } else {
            // Ends the load-more spinner before appending, and null records are skipped.
            refreshLayout.finishLoadMore();
            if (records != null) {
                teamAdapter.addData(records);
            }
        }
        // Example: current 3 of 3 pages turns load-more off, and so does page 1 of 0 pages for an
        // empty list.
        if (current >= dataBean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
        // Only a failed load-more rolls back: current 2 drops to 1, so the next load-more asks for
        // page 2 again. A failed first load keeps current at 1.
        if (!isfresh) {
            refreshLayout.finishLoadMore(false);
            current--;
        }
    }

    @Override
    public void setPresenter(KaoqingTeamSelectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void selectClick(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // One level down: the tapped team becomes the parent of the next picker.
        Intent intent = new Intent(this, KaoqingTeamSelectActivity.class);
        intent.putExtra("parentId", recordsBean.getId());
        intent.putExtra("projectId", projectId);
        // teamId is passed down so the earlier choice is marked at every level. hideExit is not
        // passed, because each level reads it from SPUtils.
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    /**
     * KaoQingDaKaActivity and GeofencingDakaActivity receive the team through onSiteIdChange.
     */
    public void selectItem(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Only the team's id and name reach the event's receivers.
        TeamSelectModel teamSelectModel = new TeamSelectModel();
        teamSelectModel.setTeamId(recordsBean.getId());
        teamSelectModel.setTeamName(recordsBean.getTeamName());
        EventBus.getDefault().post(teamSelectModel);
        TeamSelectCollector.finishAll();
    }
}
