/*
 * Loads the key job list for projectId in initData, and success hands it to the adapter. A tap
 * flips the checked flag on the row's own bean and redraws that row, so the adapter's data is the
 * only record of the selection. Save reads that data back and posts the checked job types as JSON
 * through saveSelct. saveSucess closes the screen, while fail shows the message and keeps the
 * screen open.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.KeypostionContract;
import com.ng.site.api.persenter.KeypostionPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.JobsModel;
import com.ng.site.ui.adapter.KeyPostionSelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The project's key job positions (extra "projectId"): tap a job to check or uncheck it, then save.
 */
public class KeypositionsSelectActivity extends BaseActivity implements KeypostionContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    KeypostionContract.Presenter presenter;
    KeyPostionSelectAdapter adapter;
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keypositions_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("关键岗位");
        new KeypostionPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No rows until success.
        adapter = new KeyPostionSelectAdapter(R.layout.item_keypostion_select, null, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        // A null projectId is passed on as it is.
        presenter.getJops(projectId);
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            JobsModel.DataBean item = adapter.getItem(position);
            // The bean itself is changed, so the state survives scrolling and is what save reads.
            item.setChecked(!item.isChecked());
            adapter.notifyItemChanged(position);
        });
    }

    @OnClick({R.id.line_back, R.id.line_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_save:
                // The checked job types, as received from project-key-jobs/get.
                List<JobsModel.DataBean.JobTypeBean> jobTypes = new ArrayList<>();
                // Example: four rows with the second and fourth checked give two jobTypes entries,
                // in row order. With none checked, an empty list is still sent.
                for (JobsModel.DataBean item : adapter.getData()) {
                    if (item.isChecked()) {
                        jobTypes.add(item.getJobType());
                    }
                }
                // The body has the shape {"projectId": ..., "jobTypes": [...]} once Gson
                // serializes it.
                Map<String, Object> body = new HashMap<>();
                body.put("projectId", projectId);
                body.put("jobTypes", jobTypes);
                presenter.saveSelct(GsonUtils.toJson(body));
                break;
        }
    }

    @Override
    public void success(JobsModel model) {
        // Replaces the rows, dropping any earlier checks.
        adapter.setNewInstance(model.getData());
    }

    @Override
    public void saveSucess(BaseModel baseModel) {
        ToastUtils.show("保存成功");
        // Closes only after the save is confirmed.
        finish();
    }

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void setPresenter(KeypostionContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
