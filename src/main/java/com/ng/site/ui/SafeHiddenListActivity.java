/*
 * Lists hidden-hazard records for the stored project, filtered by hiddenType, a day range
 * (daysType) and optional search text. The hiddenType extra selects the "1" safety or "2" quality
 * title and header counters. Every request goes through presenter.gethiddenList. The isfresh flag
 * tells Success and fail whether a response replaces the list (page 1) or extends it (load more),
 * and current tracks the page number. The header's four counters act as day-range filters that
 * restart from page 1.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SafeHiddenListContract;
import com.ng.site.api.persenter.SafeHiddenListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.QualitySafeBean;
import com.ng.site.bean.SafeHiddenListModel;
import com.ng.site.ui.adapter.SafeHiddenListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SafeHiddenListActivity extends BaseActivity implements SafeHiddenListContract.View {

    @BindView(R.id.reclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    TextView tv_safe_1;
    TextView tv_safe_2;
    TextView tv_safe_3;
    TextView tv_safe_4;
    LinearLayout line_safe_1;
    LinearLayout line_safe_2;
    LinearLayout line_safe_3;
    LinearLayout line_safe_4;

    SafeHiddenListAdapter videoListAdapter;
    View headview;
    SafeHiddenListContract.Presenter presenter;
    String projectId;
    private String daysType;
    QualitySafeBean.DataBean.SafeBean safe;
    QualitySafeBean.DataBean.MassBean mass;
    /**
     * current is a 1-based page number, and size is the page size sent with each request. isfresh
     * is true for any request that restarts at page 1.
     */
    int current = 1;
    boolean isfresh = true;
    int size = 20;
    private String hiddenType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safehidden_list;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new SafeHiddenListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first list arrives in Success.
        videoListAdapter = new SafeHiddenListAdapter(R.layout.item_safetyhiddenlist, null, this);
        // Passing recyclerView with attach set to false lets the header get layout params from the
        // list without being added to it directly.
        headview = getLayoutInflater().inflate(R.layout.layout_safehidden_headview, recyclerView, false);
        tv_safe_1 = headview.findViewById(R.id.tv_safe_1);
        tv_safe_2 = headview.findViewById(R.id.tv_safe_2);
        tv_safe_3 = headview.findViewById(R.id.tv_safe_3);
        tv_safe_4 = headview.findViewById(R.id.tv_safe_4);
        line_safe_1 = headview.findViewById(R.id.line_safe_1);
        line_safe_2 = headview.findViewById(R.id.line_safe_2);
        line_safe_3 = headview.findViewById(R.id.line_safe_3);
        line_safe_4 = headview.findViewById(R.id.line_safe_4);
        videoListAdapter.addHeaderView(headview);
        recyclerView.setAdapter(videoListAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen for the tapped record, passing its id as "contentId".
            SafeHiddenListModel.DataBean.RecordsBean item =(SafeHiddenListModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(SafeHiddenListActivity.this, QustionDetailActivity.class);
            intent.putExtra("contentId",item.getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener((refresh) -> {
            isfresh = true;
            current = 1;
            // Load-more is turned back on because Success turns it off once the last page has been
            // reached.
            refresh.setEnableLoadMore(true);
            presenter.gethiddenList(current, size, projectId, daysType, hiddenType, "");
        });
        refreshLayout.setOnLoadMoreListener((f) -> {
            isfresh = false;
            // The page is advanced before the request; fail undoes this if the request fails.
            current = current + 1;
            presenter.gethiddenList(current, size, projectId, daysType, hiddenType, "");
        });
        //昨天
        line_safe_1.setOnClickListener((view)->{
            isfresh = true;
            daysType = "2";
            current = 1;
            presenter.gethiddenList(current, size, projectId, "2", hiddenType, "");
        });
        //今天
        line_safe_2.setOnClickListener((view)->{
            isfresh = true;
            daysType = "1";
            current = 1;
            presenter.gethiddenList(current, size, projectId, "1", hiddenType, "");
        });
        //7日内
        line_safe_3.setOnClickListener((view)->{
            isfresh = true;
            daysType = "3";
            current = 1;
            presenter.gethiddenList(current, size, projectId, "3", hiddenType, "");
        });
        //累计
        line_safe_4.setOnClickListener((view)->{
            isfresh = true;
            daysType = "";
            current = 1;
            presenter.gethiddenList(current, size, projectId, "", hiddenType, "");
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty box makes no request, so clearing the search leaves the last results on
                // screen. Every other change requests page 1 immediately, with the day filter
                // cleared.
                if (TextUtils.isEmpty(charSequence)) {
                    return;
                }
                isfresh = true;
                daysType = "";
                current = 1;
                presenter.gethiddenList(current, size, projectId, daysType, hiddenType, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // projectId comes from shared preferences, and daysType and hiddenType come from the
        // intent. If hiddenType is neither "1" nor "2", the title and counters stay unchanged, but
        // the list is still requested.
        projectId = SPUtils.getInstance().getString("projectId");
        daysType = getIntent().getStringExtra("daysType");
        hiddenType =getIntent().getStringExtra("hiddenType");
        if(hiddenType.equals("1")){
            tv_title.setText("安全隐患");
            safe = (QualitySafeBean.DataBean.SafeBean) getIntent().getSerializableExtra("safe");
            if(safe!=null){
                tv_safe_1.setText(String.format("%s",safe.getYesterday()));
                tv_safe_2.setText(String.format("%s",safe.getToday()));
                tv_safe_3.setText(String.format("%s",safe.getSevenDays()));
                tv_safe_4.setText(String.format("%s",safe.getTotal()));
            }

        }
        if(hiddenType.equals("2")){
            mass = (QualitySafeBean.DataBean.MassBean) getIntent().getSerializableExtra("mass");
            tv_title.setText("质量隐患");
            if(mass!=null){
                tv_safe_1.setText(String.format("%s",mass.getYesterday()));
                tv_safe_2.setText(String.format("%s",mass.getToday()));
                tv_safe_3.setText(String.format("%s",mass.getSevenDays()));
                tv_safe_4.setText(String.format("%s",mass.getTotal()));
            }
        }
        presenter.gethiddenList(current, size, projectId, daysType, hiddenType, "");
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        if (isfresh) {
            refreshLayout.finishRefresh(false);
        } else {
            current = current - 1;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void Success(SafeHiddenListModel data) {
        SafeHiddenListModel.DataBean dataBean = data.getData();
        // current is taken from the server's reply rather than kept from the request.
        current=dataBean.getCurrent();
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (dataBean.getRecords().size() == 0) {
                // Enabling the empty view together with the header keeps the counter header
                // visible when a page-1 result is empty.
                videoListAdapter.setHeaderWithEmptyEnable(true);
                videoListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            videoListAdapter.setNewInstance(dataBean.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            videoListAdapter.addData(dataBean.getRecords());
        }
        // Load-more is turned off on the last page. For example, with pages 3 and current 3 it
        // turns off. An empty result reporting 0 pages also turns it off, because 1 is at least 0.
        if (current>=dataBean.getPages()){
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setPresenter(SafeHiddenListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
