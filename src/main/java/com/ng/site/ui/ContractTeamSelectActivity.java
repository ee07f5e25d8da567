/*
 * Shows a paged list of teams for one project under a given parent id and lets the user pick a
 * team, or drill into its child teams by opening another copy of this same screen. Each copy
 * registers with TeamSelectCollector when its views are set up and removes itself on destroy.
 * Picking an entry can therefore post a TeamSelectModel on EventBus and close every stacked copy
 * at once. onResume reloads page 1 through the presenter and load-more asks for the next page.
 * Success or fail then report back, and the isfresh flag tells them whether to replace the list or
 * append to it.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.ContractTeamSelectContract;
import com.ng.site.api.persenter.ContractTemaSelctPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.TeamSelectCollector;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.ui.adapter.TeamKaoqingSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContractTeamSelectActivity extends BaseActivity implements TeamKaoqingSelectAdapter.chiidrentListener, ContractTeamSelectContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * 1-based page index. Success overwrites it with the page the server reports, and fail rolls
     * back a load-more increment.
     */
    int current = 1;
    int size = 20;
    /**
     * True when the pending request is a first-page reload whose result replaces the list, false
     * when it is a load-more page to append.
     */
    boolean isfresh = true;
    TeamKaoqingSelectAdapter mailPerisListAdapter;
    String projectId;
    String parentId;
    ContractTeamSelectContract.Presenter presenter;
    View headerView;
    /**
     * Team id handed in by the caller. Rows with this id are marked selected, and when it is empty
     * the header's check image is selected instead.
     */
    String teamId;
    /**
     * Read from SPUtils on every onResume and passed unchanged to each page request.
     */
    boolean hideExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoingselect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TeamSelectCollector.addActivity(this);
        tv_title.setText("班组选择");
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        teamId = getIntent().getStringExtra("teamId");
        // The presenter field is assigned only in setPresenter, so this constructor has to call it
        // back before onResume or load-more use presenter.
        new ContractTemaSelctPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; Success fills it.
        mailPerisListAdapter = new TeamKaoqingSelectAdapter(R.layout.item_team_select, null, this);
        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);
        // Pull-to-refresh is off; the first page is reloaded only from onResume.
        refreshLayout.setEnableRefresh(false);
        headerView = LayoutInflater.from(ContractTeamSelectActivity.this).inflate(R.layout.item_team_selecthadview, recyclerView, false);
        ImageView imageView = headerView.findViewById(R.id.iv_1);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailPermiModel.DataBean.RecordsBean recordsBean = new MailPermiModel.DataBean.RecordsBean();
                // The header entry carries an empty id, the same empty value that makes its check
                // image selected when no teamId was passed in.
                recordsBean.setId("");
                recordsBean.setTeamName("全部班组");
                selectItem(recordsBean);
            }
        });
        if (TextUtils.isEmpty(teamId)) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as an append and advances the page before asking. For example,
                // after page 2 this requests page 3, and if that fails, fail puts current back to
                // 2.
                isfresh = false;
                current += 1;
                presenter.teamPage(projectId, parentId, current, size, "", hideExit);
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mailPerisListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MailPermiModel.DataBean.RecordsBean recordsBean = (MailPermiModel.DataBean.RecordsBean) adapter.getItem(position);
                selectItem(recordsBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts again from page 1 with load-more re-enabled, so coming back from a
        // child screen rebuilds the list from scratch.
        hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(projectId, parentId, current, size, "", hideExit);

    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // Only a failed load-more rolls the page back and closes the footer as failed; a failed
        // first-page load just shows the toast.
        if (!isfresh) {
            current -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamSelectCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel mailPermiModel) {
        MailPermiModel.DataBean data = mailPermiModel.getData();
        // The server's page number replaces the local counter so later load-more steps continue
        // from it.
        current = data.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> records = data.getRecords();
        // Rows matching the passed-in teamId are flagged before they reach the adapter, on both
        // fresh and appended pages.
        if (!TextUtils.isEmpty(teamId)) {
            for (int i = 0; i < records.size(); i++) {
                MailPermiModel.DataBean.RecordsBean recordsBean = records.get(i);
                if (teamId.equals(recordsBean.getId())) {
                    recordsBean.setSelect(true);
                }
            }
        }
        if (isfresh) {
            mailPerisListAdapter.setNewInstance(records);
        } else {
            refreshLayout.finishLoadMore();
            mailPerisListAdapter.addData(records);
        }
        // Load-more switches off once the page reaches the server's page count. With pages 3,
        // loading page 3 stops further requests until onResume turns it back on.
        if (current >= data.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setPresenter(ContractTeamSelectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void selectClick(MailPermiModel.DataBean.RecordsBean mPermiListModelBean) {
        // Opens a child level with the tapped team as parentId. The new copy joins the collector
        // too, so a pick at any depth closes the whole chain.
        Intent intent = new Intent(ContractTeamSelectActivity.this, ContractTeamSelectActivity.class);
        intent.putExtra("parentId", mPermiListModelBean.getId());
        intent.putExtra("projectId", projectId);
        intent.putExtra("isSelect", mPermiListModelBean.isSelect());
        startActivity(intent);
    }

    /**
     * Shared by the header and row clicks. It sends the choice as a TeamSelectModel on the default
     * EventBus, then finishes every activity registered with TeamSelectCollector.
     */
    public void selectItem(MailPermiModel.DataBean.RecordsBean mPermiListModelBean) {
        TeamSelectModel teamSelectModel = new TeamSelectModel();
        teamSelectModel.setTeamId(mPermiListModelBean.getId());
        teamSelectModel.setTeamName(mPermiListModelBean.getTeamName());
        EventBus.getDefault().post(teamSelectModel);
        TeamSelectCollector.finishAll();
    }
}
