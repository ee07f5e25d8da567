/*
 * Paging state lives in current and isfresh. onResume and pull-to-refresh reset them to page 1
 * with replacement, and load-more advances the page with appending; each sends (page, 20,
 * teamUserId) to the presenter. Success replaces or appends based on isfresh, takes the page
 * number from the response, and turns load-more off on the last page. fail undoes a load-more page
 * step so the same page is asked for again. The presenter field is set only through setPresenter,
 * by the SafettEdycatuibPresenter created in initView.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SafetyEducationContract;
import com.ng.site.api.persenter.SafettEdycatuibPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SafetyEducationListModel;
import com.ng.site.ui.adapter.SafetyEducationListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Safety education records of one worker ("teamUserId" extra), 20 per page. "添加" opens
 * AddSafettEdycatuiActivity and a row opens LookSafettEdycatuiActivity; the list reloads page 1
 * each time the screen comes back.
 */
public class SafetyEducationListActivity extends BaseActivity implements SafetyEducationContract.View {
    @BindView(R.id.reclerview)
    RecyclerView recyclerView;
    @BindView(R.id.line_add)
    LinearLayout tv_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    SafetyEducationContract.Presenter presenter;
    SafetyEducationListAdapter educationListAdapter;
    String teamUserId;
    /**
     * Page number, counted from 1, of the last page requested or received.
     */
    int current = 1;
    /**
     * True when the next response replaces the list, false when it is appended.
     */
    boolean isfresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualitysafe_list;
    }

    @OnClick({R.id.line_add, R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                Intent intent = new Intent(this, AddSafettEdycatuiActivity.class);
                intent.putExtra("teamUserId", teamUserId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new SafettEdycatuibPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        educationListAdapter = new SafetyEducationListAdapter(R.layout.item_safetyeducation, null, this);
        recyclerView.setAdapter(educationListAdapter);
        tv_add.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("安全教育");
        teamUserId = getIntent().getStringExtra("teamUserId");
    }

    @Override
    protected void setListener() {
        super.setListener();
        educationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SafetyEducationListModel.DataBean.RecordsBean bean = (SafetyEducationListModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(this, LookSafettEdycatuiActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isfresh = true;
            current = 1;
            // Turned back on because reaching the last page may have disabled it.
            refreshLayout.setEnableLoadMore(true);
            presenter.usetranlist(current + "", "20", teamUserId);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isfresh = false;
            // For example, with current 2 this asks for page 3; if that fails, fail puts current
            // back to 2.
            current += 1;
            presenter.usetranlist(current + "", "20", teamUserId);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        // The presenter takes (current, size, teamUserId), whatever the contract names them.
        presenter.usetranlist(current + "", "20", teamUserId);
    }

    @Override
    public void Success(SafetyEducationListModel list) {
        SafetyEducationListModel.DataBean dataBean = list.getData();
        // Taking the page from the response keeps current in step with what was actually shown.
        current = dataBean.getCurrent();
        if (isfresh) {
            refreshLayout.finishRefresh();
            // The empty view is set only when page 1 comes back empty.
            if (dataBean.getRecords().size() == 0) {
                educationListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            educationListAdapter.setNewInstance(dataBean.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            educationListAdapter.addData(dataBean.getRecords());
        }
        // For example, pages 3 with current 3 disables load-more; an empty result with pages 0
        // also disables it, since 1 >= 0.
        if (current >= dataBean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        if (isfresh) {
            // Passing false ends the refresh animation and marks the refresh as failed.
            refreshLayout.finishRefresh(false);
        } else {
            // Undoes the increment from the load-more listener so the next load-more asks for the
            // same page.
            current -= 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setPresenter(SafetyEducationContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
