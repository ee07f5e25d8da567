/*
 * Shows the participating contractors of one project and starts the team-transfer flow for the one
 * the user taps. The projectId and teamId intent extras are read in initData and used to request
 * the contractors. Success puts the returned list into the adapter, and fail shows the message as
 * a toast. The presenter field is assigned only through setPresenter, and initData calls it, so it
 * must be set before initData runs.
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
import com.ng.site.api.contract.CjUniteListContract;
import com.ng.site.api.persenter.CjUniteListPresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DataTeamTransCollector;
import com.ng.site.base.DataUserTransCollector;
import com.ng.site.bean.CjUiteListModel;
import com.ng.site.ui.adapter.CJUnitListAdapter;

public class CJUniteLIstActivity extends BaseActivity implements CjUniteListContract.View {
    public static final String TAG = CJUniteLIstActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CJUnitListAdapter suoSuQyAdapter;
    CjUniteListContract.Presenter presenter;
    String teamId;
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cjunit_list;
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
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity is added to AddPersionCollector here and removed in onDestroy, so the
        // collector only holds live instances of this screen.
        AddPersionCollector.addActivity(this);
        tv_title.setText("参建单位");
        // The result is not stored here; the presenter reaches this activity only through
        // setPresenter.
        new CjUniteListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; Success fills it once the contractor request answers.
        suoSuQyAdapter = new CJUnitListAdapter(R.layout.item_cjunite_list, null, this);
        recyclerView.setAdapter(suoSuQyAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both transfer collectors are cleared before the next screen opens, so selections from an
        // earlier transfer do not carry over. The extras pass projectId, this screen's teamId as
        // prTeamId, a fixed parentId of "0", and the tapped contractor's id.
        suoSuQyAdapter.setOnItemClickListener((adapter, view, position) -> {
            CjUiteListModel.DataBean.ContractorsBean item = (CjUiteListModel.DataBean.ContractorsBean) adapter.getItem(position);
            DataTeamTransCollector.clearData();
            DataUserTransCollector.clearData();
            Intent intent = new Intent(this, TeamSelectTransferActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("parentId", "0");
            intent.putExtra("prTeamId", teamId);
            intent.putExtra("contractorId", item.getContractorId());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        presenter.projectContractors(projectId);

    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddPersionCollector.removeActivity(this);
    }

    @Override
    public void Success(CjUiteListModel cjUiteListModel) {
        CjUiteListModel.DataBean data = cjUiteListModel.getData();
        suoSuQyAdapter.setNewInstance(data.getContractors());
    }

    @Override
    public void setPresenter(CjUniteListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
