/*
 * Picker screen for the bank list. initView creates the presenter and an empty adapter. initData
 * sets the title and calls presenter.Banklist(). The presenter answers through success, which
 * replaces the adapter's rows, or through fail, which shows a toast. Tapping a row posts that
 * row's bean on the default EventBus and closes the screen, so the pick reaches any subscriber to
 * that type.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SuoSuBankListContract;
import com.ng.site.api.persenter.SuoSubackListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SuoSuBackListModel;
import com.ng.site.ui.adapter.SuoSubackListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SuoSuBackListActivity extends BaseActivity implements SuoSuBankListContract.View {
    @BindView(R.id.reclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    SuoSubackListAdapter suoSubackListAdapter;

    SuoSuBankListContract.Presenter presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The new object is not kept here; the presenter field is assigned only in setPresenter,
        // and initData needs it set by then.
        new SuoSubackListPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows appear only once success runs.
        suoSubackListAdapter = new SuoSubackListAdapter(R.layout.item_suosuback_list, null, this);
        recyclerView.setAdapter(suoSubackListAdapter);

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Uses the adapter built in initView, so this must run after initView.
        suoSubackListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SuoSuBackListModel.DataBean item = (SuoSuBackListModel.DataBean) adapter.getItem(position);
            // The bean itself is posted, so subscribers receive it by the type
            // SuoSuBackListModel.DataBean.
            EventBus.getDefault().post(item);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_list;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("所属银行");
        presenter.Banklist();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(SuoSuBackListModel model) {
        List<SuoSuBackListModel.DataBean> data = model.getData();
        // Replaces the whole list rather than appending, so a repeated call leaves no duplicate
        // rows.
        suoSubackListAdapter.setNewInstance(data);
    }

    @Override
    public void setPresenter(SuoSuBankListContract.Presenter presenter) {
        this.presenter = presenter;

    }


    @OnClick(R.id.line_back)
    public void onViewClicked(View view) {
        if ( view.getId() == R.id.line_back ) {
            finish();
        }
    }
}
