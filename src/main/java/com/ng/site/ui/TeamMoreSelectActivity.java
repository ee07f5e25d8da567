/*
 * Multi-level team picker with paged loading. Each instance lists the children of its "parentId".
 * Opening a row's child level starts another instance on top. The chosen teams live in
 * TeamModreDataController, so every level reads and changes the same selection, and the bottom
 * strip shows it. Each instance registers with AuthCollector so tv_next can call finishAll.
 * onResume loads page 1, load-more asks for the next page, Success marks already selected rows and
 * replaces or appends them, and fail undoes a load-more page step.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.MailPermiContract;
import com.ng.site.api.persenter.MailPermiPresenter;
import com.ng.site.base.AuthCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.TeamModreDataController;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamMoreSelectModel;
import com.ng.site.ui.adapter.TeamBottomAdapter;
import com.ng.site.ui.adapter.TeamMoreAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class TeamMoreSelectActivity extends BaseActivity implements TeamMoreAdapter.chiidrentListener, MailPermiContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.re_recyclerView_bottom)
    RecyclerView re_recyclerView_bottom;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    TeamMoreAdapter teamMoreAdapter;
    TeamBottomAdapter teamBottomAdapter;
    MailPermiContract.Presenter presenter;
    /**
     * Id sent to the presenter as the parent for this level; null if the intent has no "parentId"
     * extra.
     */
    String parentId;
    /**
     * One-based page number; Success overwrites it with the page the server reports.
     */
    int current = 1;
    int size = 20;
    /**
     * True when the pending request should replace the list, false when it appends a load-more
     * page.
     */
    boolean isfresh = true;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AuthCollector.addActivity(this);
        tv_title.setText("班组选择");
        parentId = getIntent().getStringExtra("parentId");
        // Defaults to false and is handed to TeamMoreAdapter.
        isLook = getIntent().getBooleanExtra("isLook", false);

        new MailPermiPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        teamMoreAdapter = new TeamMoreAdapter(R.layout.item_team_select, null, this, isLook);
        teamMoreAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(teamMoreAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_recyclerView_bottom.setLayoutManager(linearLayoutManager1);
        teamBottomAdapter = new TeamBottomAdapter(R.layout.item_team_bottom, null);
        re_recyclerView_bottom.setAdapter(teamBottomAdapter);

        // Pull-to-refresh is off; new data arrives only through onResume and load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Marking this as a load-more makes Success append and lets fail roll back; from
                // page 1 this asks for page 2, and a failure returns current to 1.
                isfresh = false;
                current++;
                presenter.teamPage(SPUtils.getInstance().getString("projectId"), parentId, current, size, "", true);

            }


        });

    }

    private boolean isLook;

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView, and loads page 1 afresh.
        // The next load-more then asks for page 2.
        isfresh = true;
        current=1;
        // Load-more is switched back on because Success may have turned it off on the last page.
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(SPUtils.getInstance().getString("projectId"), parentId, current, size, "", true);
        // Re-read on resume because a child level opened from here may have changed the shared
        // selection.
        List<TeamMoreSelectModel> teamMoreSelectModelList = TeamModreDataController.getData();
        teamBottomAdapter.setList(teamMoreSelectModelList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        teamMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MailPermiModel.DataBean.RecordsBean item = (MailPermiModel.DataBean.RecordsBean) adapter.getItem(position);
                // The add or remove is chosen from the flag before it is toggled on the next
                // lines, so the controller and the row stay in step.
                if (!item.isLookSelect()) {
                    TeamModreDataController.addData(item);
                } else {
                    TeamModreDataController.removeData(item);
                }
                item.setLookSelect(!item.isLookSelect());
                // Redraws only the tapped row, then itemSelectClick updates the bottom strip.
                teamMoreAdapter.notifyItemChanged(position);
                itemSelectClick();
            }
        });
    }

    @Override
    public void lookSelectClick(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Opens another instance of this same activity for the child level; it registers with
        // AuthCollector in its own initView.
        Intent intent = new Intent(this, TeamMoreSelectActivity.class);
        intent.putExtra("parentId", recordsBean.getId());
        intent.putExtra("isLook", recordsBean.isLookSelect());
        startActivity(intent);

    }

    public void itemSelectClick() {
        List<TeamMoreSelectModel> teamMoreSelectModelList = TeamModreDataController.getData();
        teamBottomAdapter.setList(teamMoreSelectModelList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_more;
    }

    @OnClick({R.id.line_back, R.id.tv_next})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_next:
                // Calls AuthCollector.finishAll(), the collector every instance of this screen
                // registers with in initView.
                AuthCollector.finishAll();
                break;
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // Only a failed load-more stops the footer spinner and steps back the page; a failed
        // first-page load leaves current at 1.
        if (!isfresh) {
            refreshLayout.finishLoadMore();
            current--;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AuthCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel mailPermiModel) {
        MailPermiModel.DataBean data = mailPermiModel.getData();
        // The server's page number wins over the local counter.
        current = data.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> records = data.getRecords();
        // Each record whose id equals the teamId of any stored selection is marked selected; 20
        // records and 3 selections make 60 comparisons.
        for (int j = 0; j < records.size(); j++) {
            MailPermiModel.DataBean.RecordsBean recordsBean = records.get(j);
            for (int i = 0; i < TeamModreDataController.getData().size(); i++) {
                if (TeamModreDataController.getData().get(i).getTeamId().equals(recordsBean.getId())) {
                    recordsBean.setLookSelect(true);
                }
            }
        }

        if (isfresh) {
            teamMoreAdapter.setNewInstance(records);
        } else {
            // The load-more spinner is stopped before the new page is appended.
            refreshLayout.finishLoadMore();
            teamMoreAdapter.addData(records);
        }
        // With 3 pages, loading page 3 turns load-more off; a result that reports 0 pages turns it
        // off right after page 1.
        if (current >= data.getPages()) {
            //数据全部加载完毕
            refreshLayout.setEnableLoadMore(false);
        }


    }



    @Override
    public void setPresenter(MailPermiContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
