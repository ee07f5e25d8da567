/*
 * Lists the contractors of one project. initData reads "projectId" from the launching intent.
 * Every onResume asks the presenter for that project's contractors, so the list reloads after the
 * search or edit screens opened from here close. Success replaces the rows. Tapping a row posts a
 * TeamMessageModel with the contractor id and name on EventBus, then finishes. The footer opens
 * SearchQyActivity, and the adapter's edit callback opens EditCjUniteActivity, each given the
 * project id.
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
import com.ng.site.api.contract.SuoSuQyContract;
import com.ng.site.api.persenter.SuoSuQyPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SouSuQyModel;
import com.ng.site.bean.TeamMessageModel;
import com.ng.site.ui.adapter.SuoSuQyAdapter;

import org.greenrobot.eventbus.EventBus;

public class SuoSuQYActivity extends BaseActivity implements SuoSuQyContract.View, SuoSuQyAdapter.SuoSuQyListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SuoSuQyAdapter suoSuQyAdapter;

    /**
     * 日志打印Tag
     */
    public static final String TAG = SuoSuQYActivity.class.getSimpleName();
    private static final String ARG_TITLE = "arg_title";
    private String mTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("所属企业");
        // The presenter is not kept here; the field used in onResume is set through setPresenter.
        new SuoSuQyPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The activity is passed to the adapter here and registered as its listener on the next
        // line, so edit callbacks come back to this class.
        suoSuQyAdapter = new SuoSuQyAdapter(R.layout.item_suosuqy, null, this);
        suoSuQyAdapter.setSuoSuQyListener(this);
        suoSuQyAdapter.addFooterView(getFootView());
        recyclerView.setAdapter(suoSuQyAdapter);

    }

    private View getFootView() {
        // Inflating against the RecyclerView without attaching lets the footer's root layout
        // attributes be resolved for that parent.
        View inflate = getLayoutInflater().inflate(R.layout.item_sousu_foot, recyclerView, false);
        inflate.findViewById(R.id.line_tosearch).setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchQyActivity.class);
            // projectId is read when the footer is clicked, not when the listener is built, so it
            // sees the value set in initData.
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        });

        return inflate;
    }

    @Override
    protected void setListener() {
        super.setListener();
        suoSuQyAdapter.setOnItemClickListener((adapter, view, position) -> {
            SouSuQyModel.DataBean.ContractorsBean item = (SouSuQyModel.DataBean.ContractorsBean) adapter.getItem(position);
            // A new TeamMessageModel is posted rather than the row bean, so subscribers must
            // listen for TeamMessageModel.
            EventBus.getDefault().post(new TeamMessageModel(item.getContractorId(), item.getCorpName()));
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the launching intent has no "projectId" extra; the value is passed on unchanged.
        projectId=getIntent().getStringExtra("projectId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and relies on initData having already set
        // projectId.
        presenter.projectContractors(projectId);
    }

    String projectId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suosuqy;
    }

    SuoSuQyContract.Presenter presenter;
    @OnClick(R.id.line_back)
    public void onViewClicked(View view) {
        if ( view.getId() == R.id.line_back ) {
            finish();
        }
    }


    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(SouSuQyModel model) {
        SouSuQyModel.DataBean dataBean=model.getData();
        // Shows data.getContractors() in place of the current rows; the footer added in initView
        // is not part of that list.
        suoSuQyAdapter.setNewInstance(dataBean.getContractors());
    }

    @Override
    public void setPresenter(SuoSuQyContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void edit(SouSuQyModel.DataBean.ContractorsBean contractorsBean) {
        Intent intent=new Intent(this, EditCjUniteActivity.class);
        intent.putExtra("projectId",projectId);
        // Concatenation with "" turns the id into a String extra whatever its declared type; an id
        // of 42 is sent as "42".
        intent.putExtra("contractorId",contractorsBean.getContractorId()+"");
        startActivity(intent);
    }
}
