/*
 * Shows a page-by-page list of users for one project, taken from the "projectId" extra, and lets
 * the user add a user or open one for configuration. Data comes in through a presenter, whose
 * request gets the page number, a page size of 20 and the project id. The answer comes back in
 * Success or fail. The fields isfresh and current are shared between the request callers and these
 * callbacks. isfresh tells whether the reply replaces the list or adds to it, and current is the
 * page last asked for. onResume and pull-to-refresh reload from page 1, and load-more asks for the
 * next page.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.UserManageListContract;
import com.ng.site.api.persenter.UserManageListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.UserManageListModel;
import com.ng.site.ui.adapter.UserManageListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserManageListActivity extends BaseActivity implements UserManageListContract.View{
    @BindView(R.id.reclerview)
    RecyclerView recyclerView;

    /**
     * Created with null data, so the list starts empty until the first reply arrives.
     */
    UserManageListAdapter videoListAdapter;
    /**
     * The 1-based page number. It is raised before a load-more request, lowered again on failure
     * and replaced by the server's value on success.
     */
    int current = 1;
    @BindView(R.id.line_add)
    LinearLayout tv_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * true means the pending reply should replace the list, and false means it should be added to
     * the end.
     */
    boolean isfresh = true;
    /**
     * Filled only through setPresenter; it must be set before onResume issues its first request.
     */
    UserManageListContract.Presenter presenter ;
    String siteId;

    @OnClick({R.id.line_back,R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                Intent intent = new Intent(UserManageListActivity.this, SearchUserConfigActivity.class);
                intent.putExtra("projectId", siteId);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen, for example after adding or configuring a user, reloads from
        // page 1 and turns load-more back on, because an earlier last page may have switched it
        // off.
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.helperauditor(""+current,"20",siteId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        new UserManageListPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        videoListAdapter = new UserManageListAdapter(R.layout.item_userconfit_list, null,UserManageListActivity.this);
        recyclerView.setAdapter(videoListAdapter);
        tv_add.setVisibility(View.VISIBLE);
    }


    @Override
    protected void setListener() {
        super.setListener();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isfresh = true;
            current = 1;
            refreshLayout.setEnableLoadMore(true);
            presenter.helperauditor(""+current,"20",siteId);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isfresh = false;
            // Page size stays 20, so with current at 2 this asks for rows 21 to 40.
            current = current + 1;
            presenter.helperauditor(""+current,"20",siteId);

        });

        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is passed on as an extra, so RecordsBean must be storable in an Intent.
                UserManageListModel.DataBean.RecordsBean   recordsBean= (UserManageListModel.DataBean.RecordsBean) adapter.getItem(position);
                Intent intent = new Intent(UserManageListActivity.this, UserConfigureActivity.class);
                intent.putExtra("projectId", siteId);
                intent.putExtra("recordsBean", recordsBean);
                UserManageListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("用户管理");
        // siteId is sent with every request and passed on to both screens opened from here.
        siteId = getIntent().getStringExtra("projectId");
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // Only the kind of request that failed is finished, so the matching spinner stops.
        if (isfresh) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // Undoes the increment from load-more: if page 3 fails, current goes back to 2, so the
            // next load-more asks for page 3 again.
            current = current - 1;
        }
    }

    @Override
    public void Success(UserManageListModel bean) {
        UserManageListModel.DataBean dataBean = bean.getData();
        // The server's page number is taken over, which keeps current in step even if it differs
        // from the one requested.
        current = dataBean.getCurrent();
        if (isfresh) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            // The empty-state layout is set before the empty list, so the adapter shows it at
            // once.
            if (dataBean.getRecords().size() == 0) {
               videoListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
          videoListAdapter.setNewInstance( dataBean.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            videoListAdapter.addData(dataBean.getRecords());
        }
        // Example: with 3 pages, the reply for page 3 sets current to 3, 3 >= 3 is true, and
        // load-more is turned off until the next refresh.
        if (current >= (dataBean.getPages())) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usermanage_list;
    }

    @Override
    public void setPresenter(UserManageListContract.Presenter presenter) {
        this.presenter = presenter ;
    }
}
