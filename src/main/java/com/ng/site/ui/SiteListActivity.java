/*
 * Project list screen state: current holds the page last asked for, and each answer or failure is
 * read against it. load sets current before each request, so siteListSuccess knows whether to
 * replace the list (page 1) or append to it. fail steps current back after a failed later page.
 * Pull-to-refresh and every change of the search text restart at page 1, while load-more asks for
 * current + 1. A tap posts the chosen project and closes the screen.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SiteListContract;
import com.ng.site.api.persenter.SiteListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SiteIdChangeModel;
import com.ng.site.bean.SiteListModel;
import com.ng.site.ui.adapter.SiteListAdapter;
import com.ng.site.utils.AppManager;
import com.ng.site.view.ClearEditText;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Switches the current project. Lists the user's projects page by page (the server marks the one
 * passed as "projectId" as selected), filtered by the search text; a tap posts the project on
 * EventBus, where WorkbenchFragment.onSiteIdChange stores it and reloads the workbench.
 */
public class SiteListActivity extends BaseActivity implements SiteListContract.View {
    /**
     * Any type other than 1 (rename) and 2 (clock-in team) switches the project.
     */
    private static final int TYPE_SWITCH_PROJECT = 0;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_keyword)
    ClearEditText et_keyword;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Assigned only in setPresenter; initView creates a SiteListPresenter without keeping it, so
     * this stays null until that callback has run.
     */
    SiteListContract.Presenter presenter;
    SiteListAdapter siteListAdapter;
    String projectId;
    /**
     * Sent with every request as the search filter; starts empty and afterwards holds the trimmed
     * search text.
     */
    String keyword = "";
    /**
     * Set by load before each request; siteListSuccess and fail read it to tell the first page
     * from later ones.
     */
    int current = 1;
    /**
     * Page size sent to the server and also the threshold in siteListSuccess: a page shorter than
     * this turns load-more off.
     */
    int size = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new SiteListPresenter(this);
        tv_title.setText(getString(R.string.sa_site_list));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts with no data; siteListSuccess fills it.
        siteListAdapter = new SiteListAdapter(R.layout.item_site_list, null, this);
        recyclerView.setAdapter(siteListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Passed to the server unchanged on every page request, so a missing extra is sent as
        // null.
        projectId = getIntent().getStringExtra("projectId");
        // Only the first load asks for the loading dialog; refresh, load-more and search pass
        // false.
        load(1, true);
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    private void load(int page, boolean showDialog) {
        // For example, with current 2 load-more calls load(3), so the answer is appended; a
        // refresh calls load(1) and the answer replaces the list.
        current = page;
        presenter.upState(String.valueOf(page), String.valueOf(size), projectId, "", keyword, showDialog);
    }

    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setOnRefreshListener(refreshLayout -> load(1, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> load(current + 1, false));
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reloads page 1 with the trimmed text, so typing two letters
                // sends two requests.
                keyword = s.toString().trim();
                load(1, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        siteListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SiteListModel.DataBean.RecordsBean item = siteListAdapter.getItem(position);
            // The project goes out on EventBus before the screen closes.
            EventBus.getDefault().post(new SiteIdChangeModel(item.getProjectId(), item.getProjectName(), TYPE_SWITCH_PROJECT));
            finish();
        });
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public void siteListSuccess(SiteListModel siteListModel, String projectId, String projectName) {
        List<SiteListModel.DataBean.RecordsBean> records = siteListModel.getData().getRecords();
        // Page 1 finishes the refresh animation and replaces the whole list; the empty view is set
        // only when the first page has no rows.
        if (current == 1) {
            refreshLayout.finishRefresh();
            siteListAdapter.setNewInstance(records);
            if (records == null || records.isEmpty()) {
                siteListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
        } else {
            refreshLayout.finishLoadMore();
            // A later page with null records leaves the list as it was.
            if (records != null) {
                siteListAdapter.addData(records);
            }
        }
        // A short page is the last one.
        refreshLayout.setEnableLoadMore(records != null && records.size() >= size);
    }

    @Override
    public void fail(String msg) {
        // Undoes the page step from load, so the next load-more asks for the same page again. For
        // example, a failed request for page 3 sets current back to 2. Page 1 stays 1.
        if (current > 1) {
            current--;
        }
        // Both animations are stopped because it is not known which one started the failed
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(msg);
    }

    /**
     * Same logout as the workbench: the session and the project and team choices are cleared.
     */
    @Override
    public void relogin() {
        SPUtils.getInstance().put("Authorization", "");
        // The open activities are removed before the login screen is started, so back cannot
        // return to them.
        AppManager.getInstance().removeAllActivity();
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void setPresenter(SiteListContract.Presenter presenter) {
        // Called with the presenter that initView creates; load depends on it.
        this.presenter = presenter;
    }
}
