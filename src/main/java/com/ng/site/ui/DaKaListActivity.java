/*
 * Shows a paged list of records for the contractor and day given in the launching Intent, with
 * pull-to-refresh and load-more. initView creates the adapter and the presenter, and the presenter
 * field is filled only through setPresenter. initData and setListener both use these, so initView
 * must run first. Each request goes through presenter.dakalist and is answered in success or fail,
 * where isfresh decides whether the list is replaced or extended and current tracks the page.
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

import com.ng.site.R;
import com.ng.site.api.contract.DaKaListtContract;
import com.ng.site.api.persenter.DaKaListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DaKaListModel;
import com.ng.site.ui.adapter.DaKaListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DaKaListActivity extends BaseActivity implements DaKaListtContract.View {

    DaKaListtContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    DaKaListAdapter daKaListAdapter;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more, lowered again on
     * a failed load-more, and overwritten by the page number the server reports.
     */
    int current = 1;
    int size = 20;

    String stringTitle;
    String contractorId;
    String day,yearMonth;

    /**
     * True while the pending request is a first page or a refresh, so its records replace the
     * list; false for a load-more, whose records are appended.
     */
    boolean isfresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dakalist;
    }


    @Override
    protected void initData() {
        super.initData();
        stringTitle = getIntent().getStringExtra("title");
        title.setText(stringTitle);

        contractorId = getIntent().getStringExtra("contractorId");
        day = getIntent().getStringExtra("day");
        yearMonth = getIntent().getStringExtra("yearMonth");
        presenter.dakalist(contractorId, day, "10", current, size);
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
    protected void setListener() {
        super.setListener();
        // Opens the attendance view for the tapped record, passing its team user id together with
        // the same yearMonth and day this list was opened with.
        daKaListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DaKaListModel.DataBean.RecordsBean item = (DaKaListModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(DaKaListActivity.this, LookAttendActivity.class);
            intent.putExtra("teamUserId", item.getTeamUserId());
            intent.putExtra("yearMonth",yearMonth);
            intent.putExtra("day",day);
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isfresh = true;
            current = 1;
            // Load-more is switched back on because success turns it off once the last page has
            // been shown.
            refreshLayout.setEnableLoadMore(true);
            presenter.dakalist(contractorId, day, "10", current, size);

        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isfresh = false;
            current++;
            presenter.dakalist(contractorId, day, "10", current, size);

        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new DaKaListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置方向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        daKaListAdapter = new DaKaListAdapter(R.layout.item_dakalist, null, this);
        recyclerView.setAdapter(daKaListAdapter);


    }

    @Override
    public void fail(String res) {
        daKaListAdapter.setEmptyView(R.layout.custom_empty_view);
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
        } else {
            // Rolls the page back so the next load-more asks for the same page again: if page 3
            // fails, current returns to 2 and the retry requests 3.
            current--;
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void success(DaKaListModel daKaListModel) {
        DaKaListModel.DataBean data = daKaListModel.getData();
        // The page number reported by the server replaces the local counter, so later load-mores
        // continue from it.
        current = data.getCurrent();
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (data.getRecords().size() == 0) {
                daKaListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            daKaListAdapter.setNewInstance(data.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            daKaListAdapter.addData(data.getRecords());
        }

        // Stops further load-more once the last page is reached: with 3 pages, loading page 3
        // gives 3 >= 3, and a single-page result stops it right after the first load.
        if (current >= data.getPages()){
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setPresenter(DaKaListtContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
