/*
 * Lists devices for a site, ten per page, and lets the user pick one; the chosen record is posted
 * on EventBus before the screen closes. A header row posts a record built with the no-argument
 * constructor instead. The list reloads page 1 on every onResume, and pull-to-refresh and
 * load-more go through the same presenter monitors() call. Success and fail use isfresh to choose
 * between replacing and appending. Unlike the list screen, current is advanced before a load-more
 * and rolled back on failure.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.ng.site.MyApp;
import com.ng.site.R;
import com.ng.site.api.contract.VideoListContract;
import com.ng.site.api.persenter.VideoListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.MonitorsModel;
import com.ng.site.bean.TokenModel;
import com.ng.site.ui.adapter.VideoSelectListAdapter;
import com.ng.site.utils.Check;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class VideoSelectActivity extends BaseActivity implements VideoListContract.View {

    @BindView(R.id.reclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;



    /**
     * Set only through setPresenter; the VideoListPresenter created in initView is not stored.
     */
    VideoListContract.Presenter presenter;

    VideoSelectListAdapter videoSelectListAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Page requested or last loaded: advanced before a load-more and corrected from the server's
     * reply in Success.
     */
    int current = 1;

    boolean isfresh = true;
    String siteId;

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever Check.isFastClick() returns false.
        if (!Check.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            // The add screen receives the site id under 'siteId'.
            case R.id.line_add:
                Intent intent=new Intent(VideoSelectActivity.this,AddVideoActivity.class);
                intent.putExtra("siteId",siteId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the front, including after returning from
        // AddVideoActivity.
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.monitors("1", "10", siteId);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        new VideoListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        videoSelectListAdapter = new VideoSelectListAdapter(R.layout.item_video_select, null, this);
        recyclerView.setAdapter(videoSelectListAdapter);

        // Inflated against recyclerView without attaching, so it gets the list's layout params;
        // the adapter then adds it as a header.
        View headView = getLayoutInflater().inflate(R.layout.item_video_head, recyclerView ,false);

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MonitorsModel.DataBean.DevicePageBean.RecordsBean item=new MonitorsModel.DataBean.DevicePageBean.RecordsBean();
                // The posted record is freshly constructed, so it carries no device from the list.
                EventBus.getDefault().post(item);
                finish();
            }
        });
        videoSelectListAdapter.addHeaderView(headView);



    }

    @Override
    protected void setListener() {
        super.setListener();
        videoSelectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped record itself is posted; this screen does not keep it.
                MonitorsModel.DataBean.DevicePageBean.RecordsBean item = videoSelectListAdapter.getItem(position);
                EventBus.getDefault().post(item);
                finish();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isfresh = true;
                current = 1;
                refreshLayout.setEnableLoadMore(true);
                presenter.monitors(current + "", "10", siteId);
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isfresh = false;
                // current is advanced before the request, and fail steps it back so a retry asks
                // for the same page. Example: from 2, load-more asks for 3, and a failure returns
                // current to 2.
                current++;
                presenter.monitors(current + "", "10", siteId);

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("监控列表");
        // siteId comes from the 'projectId' extra.
        siteId=getIntent().getStringExtra("projectId");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
        } else {
            current--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void Success(MonitorsModel monitorsModel) {
        MonitorsModel.DataBean.DevicePageBean devicePage = monitorsModel.getData().getDevicePage();
        // The server's page overwrites current, so after a successful load-more the two agree.
        current = devicePage.getCurrent();
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (devicePage.getRecords().size() == 0) {
                videoSelectListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            videoSelectListAdapter.setNewInstance(devicePage.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            videoSelectListAdapter.addData(devicePage.getRecords());
        }
        // Example: with 4 pages, load-more stops once page 4 arrives; onResume and refresh turn it
        // back on.
        if (current >= devicePage.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void tokenSucess(TokenModel tokenModel) {
        ToastUtils.show("再次点击播放");
        TokenModel.DataBean data = tokenModel.getData();
        SPUtils.getInstance().put("ysToken",data.getAccessToken());
        MyApp.getOpenSDK().setAccessToken(data.getAccessToken());

    }

    @Override
    public void setPresenter(VideoListContract.Presenter presenter) {
        this.presenter = presenter;
    }


}
