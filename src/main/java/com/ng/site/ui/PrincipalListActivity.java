/*
 * Pages through a team's members with the presenter and returns the tapped member's userId.
 * initData loads page 1 for the teamId extra, and each load-more asks for the page after current.
 * Success either replaces the list (page 1) or appends to it, then enables load-more only while
 * pages remain. Pull-to-refresh is turned off, so paging only goes forward.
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
import com.ng.site.api.contract.PrincipalListContract;
import com.ng.site.api.persenter.PrincipalListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.UserModel;
import com.ng.site.ui.adapter.PrincipalListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Team-leader picker for SetTeamActivity: lists the team's members who have not left, and returns
 * the chosen one's userId with result code 2.
 */
public class PrincipalListActivity extends BaseActivity implements PrincipalListContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    PrincipalListAdapter adapter;
    PrincipalListContract.Presenter presenter;
    String teamId;
    /**
     * Page last loaded. It is taken from the server reply in Success, not counted here.
     */
    int current = 1;
    int size = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_principal_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("选择班组长");
        new PrincipalListPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first Success fills it.
        adapter = new PrincipalListAdapter(R.layout.item_principal, null, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        teamId = getIntent().getStringExtra("teamId");
        // Uses the same arguments as load-more except for the page number.
        presenter.teamUser(teamId, current, size, "true");
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            UserModel.DataBean.RecordsBean item = (UserModel.DataBean.RecordsBean) adapter1.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("userId", item.getUserId());
            // SetTeamActivity matches request code 2 together with result code 2.
            setResult(2, intent);
            finish();
        });
        // Asks for current + 1 but does not advance current; current changes only when Success
        // reads the reply's page.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> presenter.teamUser(teamId, current + 1, size, "true"));
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // false marks the load-more as failed; current is unchanged, so the next pull retries the
        // same page.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void Success(UserModel userModel) {
        UserModel.DataBean data = userModel.getData();
        refreshLayout.finishLoadMore();
        current = data.getCurrent();
        // Page 1 replaces the list and later pages append; a null record list on a later page adds
        // nothing.
        if (current <= 1) {
            adapter.setNewInstance(data.getRecords());
        } else if (data.getRecords() != null) {
            adapter.addData(data.getRecords());
        }
        // With pages = 3, pages 1 and 2 leave load-more on and page 3 turns it off; a team with
        // one page never offers it.
        refreshLayout.setEnableLoadMore(current < data.getPages());
    }

    @Override
    public void setPresenter(PrincipalListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
