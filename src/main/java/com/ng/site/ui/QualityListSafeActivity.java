/*
 * Shows a paged list of safety training records for the project id kept in SPUtils, fetching 20
 * records per page through the presenter. Pull-to-refresh and a QualityEducationRefresh event
 * restart at page 1, while load-more asks for the next page. The request paths and the Success and
 * fail callbacks share current and isfresh: isfresh decides whether a result replaces the list or
 * is appended, and whether a failure rolls the page back. Item taps open the record's detail
 * screen and the add button opens the add screen.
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

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.QualitySafeListContract;
import com.ng.site.api.persenter.QualitySafeListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.QualityEducationRefresh;
import com.ng.site.bean.QualitySafeListModel;
import com.ng.site.ui.adapter.QualitySafetyListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityListSafeActivity extends BaseActivity implements QualitySafeListContract.View {
    @BindView(R.id.reclerview)
    RecyclerView recyclerView;

    @BindView(R.id.line_add)
    LinearLayout tv_add;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Assigned only through setPresenter; initView builds the presenter with this view but keeps
     * no reference itself.
     */
    QualitySafeListContract.Presenter presenter;
    String projectId;
    QualitySafetyListAdapter videoListAdapter;
    /**
     * current is the 1-based page last requested or confirmed by the server; isfresh is true when
     * the latest request should replace the list rather than extend it.
     */
    int current =1;
    boolean isfresh = true;
    /**
     * Add passes projectId on so the new record belongs to the current project.
     */
    @OnClick({R.id.line_add,R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                Intent intent=new Intent(QualityListSafeActivity.this,AddQualitySafeActivity.class);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread; reloads page 1 so records added elsewhere show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(QualityEducationRefresh bean){
        isfresh=true;
        current=1;
        // Page number and page size go to the presenter as strings.
        presenter.projecttranlist(current+"","20",projectId);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualitysafe_list;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new QualitySafeListPresenter(this);
        // Registered here and unregistered in onDestroy, so refresh events arrive only while the
        // activity exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; Success fills it.
        videoListAdapter=new QualitySafetyListAdapter(R.layout.item_safetyeducation,null,this);

        recyclerView.setAdapter(videoListAdapter);
        tv_add.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are cast to RecordsBean; the detail screen receives only the record id.
            QualitySafeListModel.DataBean.RecordsBean bean= (QualitySafeListModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent=new Intent(this,LookQualitySafeActivity.class);
            intent.putExtra("id",bean.getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isfresh=true;
            current=1;
            // Re-enables load-more, which Success turns off after the last page.
            refreshLayout.setEnableLoadMore(true);
            presenter.projecttranlist(current+"","20",projectId);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isfresh=false;
            // The page is advanced before the request; fail undoes this if the request fails.
            current+=1;
            presenter.projecttranlist(current+"","20",projectId);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("安全教育/培训纪录");
        // projectId is read here, after the listeners are set; the first request uses page 1 with
        // current and isfresh still at their initial 1 and true, so Success treats it as a
        // refresh.
        projectId= SPUtils.getInstance().getString("projectId");
        presenter.projecttranlist("1","20",projectId);

    }

    @Override
    public void setPresenter(QualitySafeListContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        if (isfresh){
            if (refreshLayout!=null){
                refreshLayout.finishRefresh(false);
            }
        }else{
            // Rolls back the optimistic increment: if loading page 3 fails, current returns to 2
            // and the next load-more retries page 3.
            current-=1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void Success(QualitySafeListModel qualitySpecialListModel) {
        QualitySafeListModel.DataBean dataBean=qualitySpecialListModel.getData();
        // The server's page number replaces the local one.
        current=dataBean.getCurrent();
        if (isfresh){
            if (refreshLayout!=null){
                refreshLayout.finishRefresh();
            }

            // The empty view is only set when a refresh returns no records.
            if (dataBean.getRecords().size()==0){
                videoListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            videoListAdapter.setNewInstance(dataBean.getRecords());
        }else{
            refreshLayout.finishLoadMore();
            videoListAdapter.addData(dataBean.getRecords());
        }

        // With pages 4, reaching current 4 turns off load-more; at current 2 it stays on.
        if (current>=dataBean.getPages()){
            refreshLayout.setEnableLoadMore(false);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
