/*
 * Lists the geofence clock-in areas of a project, with refresh, load-more and buttons to add or
 * edit an area. Each page loads in two steps. geofencelistModel receives the page, keeps it in
 * allListModel and requests team names for every team id in it. teamNameSucess then attaches id
 * and name pairs to each record, and only at that point fills the adapter. onResume reloads the
 * first page whenever the screen becomes visible, so returning from the add or edit screen reloads
 * the list. isfresh and current carry the refresh or load-more state across the request and both
 * callbacks.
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

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.DaKaReginListContract;
import com.ng.site.api.persenter.DaKaReginListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.GenFenceListModel;
import com.ng.site.bean.TeamMoreSelectModel;
import com.ng.site.bean.TeamNameListModel;
import com.ng.site.ui.adapter.DakaRegionListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaKaRegionListActivity extends BaseActivity implements DaKaReginListContract.View {

    DaKaReginListContract.Presenter presenter;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    DakaRegionListAdapter dakaRegionListAdapter;
    boolean isfresh = true;
    int current = 1;
    int size = 60;
    String projectId;
    String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dakaregin_list;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("打卡区域");

        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to a first-page load on every resume, including the first one, since initData
        // makes no request.
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.geofencelist(projectId, "", 1, size);
    }

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:

                // The add screen receives the project id under the key siteId, the same key the
                // edit screen gets.
                Intent intent = new Intent(DaKaRegionListActivity.this, AddDaKaRegionActivity.class);
                intent.putExtra("siteId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        dakaRegionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GenFenceListModel.DataBean.RecordsBean item = (GenFenceListModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(DaKaRegionListActivity.this, EditDaKaRegionActivity.class);
            // The edit screen gets the tapped record itself, including the teams attached in
            // teamNameSucess, along with the project id.
            intent.putExtra("item", item);
            intent.putExtra("siteId",projectId);
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isfresh = true;
            current = 1;
            refreshLayout.setEnableLoadMore(true);
            presenter.geofencelist(projectId, "",  current, size);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isfresh = false;
            current++;
            presenter.geofencelist(projectId, "",  current, size);

        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new DaKaReginListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置方向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dakaRegionListAdapter = new DakaRegionListAdapter(R.layout.item_dakaregionlist, null, this);
        recyclerView.setAdapter(dakaRegionListAdapter);


    }

    @Override
    public void fail(String res) {
        ToastUtils.show(res);
        if (isfresh) {
            // A failed refresh only stops the spinner; a failed load-more also undoes the page
            // increment and re-enables load-more so the same page can be retried.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            current--;
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void teamNameSucess(TeamNameListModel teamNameListModel) {
        List<TeamNameListModel.DataBean> data = teamNameListModel.getData();
        // Reads the page stored by the last geofencelistModel call, so this must follow it; that
        // page's records are changed in place.
        List<GenFenceListModel.DataBean.RecordsBean> records = allListModel.getData().getRecords();
        Map<String, String> maps = new HashMap<>(data.size());
        for (TeamNameListModel.DataBean dataBean : data) {
            maps.put(dataBean.getId(), dataBean.getTeamName());
        }
        //设置值
        for (GenFenceListModel.DataBean.RecordsBean record : records) {
            List<String> teamIds = record.getTeamIdList();
            List<TeamMoreSelectModel> teamMoreSelectModelList = new ArrayList<>();
            for (String teamId : teamIds) {
                // A team id with no entry in the response gives a null team name, and the entry is
                // still added.
                String teamName = maps.get(teamId);
                TeamMoreSelectModel teamMoreSelectModel = new TeamMoreSelectModel();
                teamMoreSelectModel.setTeamId(teamId);
                teamMoreSelectModel.setTeamName(teamName);
                teamMoreSelectModelList.add(teamMoreSelectModel);
            }
            record.setTeams(teamMoreSelectModelList);
        }

        // Records reach the adapter only here: they replace the list for a first page and are
        // appended for a load-more.
        if (isfresh) {
            dakaRegionListAdapter.setNewInstance(records);
        } else {
            dakaRegionListAdapter.addData(records);
        }
    }


    /**
     * Latest page response, kept so teamNameSucess can attach team names to its records.
     */
    GenFenceListModel allListModel;
    @Override
    public void geofencelistModel(GenFenceListModel genFenceListModel) {
        GenFenceListModel.DataBean data = genFenceListModel.getData();
        current = data.getCurrent();
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // Only the empty view is set here; the adapter data itself is replaced once the team
            // names arrive.
            if (data.getRecords().isEmpty()) {
                dakaRegionListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
        } else {
            refreshLayout.finishLoadMore();
        }

        // With 2 pages, receiving page 2 gives 2 >= 2 and disables load-more until the next
        // refresh or resume.
        if (current >= data.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }
        allListModel = genFenceListModel;

        List<GenFenceListModel.DataBean.RecordsBean> records = data.getRecords();
        // Collects team ids from every record in page order. Duplicates are kept, and an empty
        // list is still sent, serialised by Gson as a JSON array such as ["a","b"].
        List<String> joinTeams = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if (!records.get(i).getTeamIdList().isEmpty()){

                joinTeams.addAll(records.get(i).getTeamIdList());
            }
        }

        presenter.teamName(GsonUtils.toJson(joinTeams));
    }

    @Override
    public void setPresenter(DaKaReginListContract.Presenter presenter) {
        this.presenter = presenter;

    }
}
