/*
 * Lists a worker's bank cards and acts on them through SelectBankPresenter. initView builds an
 * empty list with an add-card footer. initData reads the worker from the intent and the project
 * from stored preferences, and onResume loads the cards. Tapping a card opens a two-item dialog; a
 * successful bind or delete shows a toast and reloads the list, and success replaces the adapter's
 * data with the answer.
 */
package com.ng.site.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.SelectBankContract;
import com.ng.site.api.persenter.SelectBankPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.UserBankModel;
import com.ng.site.ui.adapter.SelectBankCardAdapter;

/**
 * A worker's bank cards. A card can be bound to the current project or deleted; the footer adds a
 * card.
 */
public class AddSelectBankCardActivity extends BaseActivity implements SelectBankContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SelectBankCardAdapter adapter;
    /**
     * Assigned only through setPresenter; onResume uses it to load the list.
     */
    SelectBankContract.Presenter presenter;
    View footView;
    String userId;
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbankcard;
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
        new SelectBankPresenter(this);
        // Starts with no data; success fills it.
        adapter = new SelectBankCardAdapter(R.layout.item_select_bankcard, null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        footView = LayoutInflater.from(this).inflate(R.layout.layout_bankcard_foot, null);
        // The footer stays below the cards whenever the list is replaced.
        adapter.addFooterView(footView);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("银行卡");
        userId = getIntent().getStringExtra("userId");
        // Cards are bound to the project stored in preferences, not to one passed in.
        projectId = SPUtils.getInstance().getString("projectId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after a card was added on AddBankActivity.
        presenter.getUserBankList(userId, projectId);
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The cast relies on the adapter holding UserBankModel.DataBean items.
            UserBankModel.DataBean item = (UserBankModel.DataBean) adapter1.getItem(position);
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"绑定到本项目", "删除"}, (dialog, which) -> {
                        // which is the index in the items array: 0 binds the card to the project,
                        // and any other index (only 1 here) deletes it.
                        if (which == 0) {
                            presenter.addpersion(item.getId(), projectId);
                        } else {
                            presenter.delete(item.getId());
                        }
                    })
                    .show();
        });
        footView.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddBankActivity.class);
            // The new card is added for the same worker, and onResume reloads the list on return.
            intent.putExtra("userId", userId);
            startActivity(intent);
        });
    }

    @Override
    public void success(UserBankModel userBankModel) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewInstance(userBankModel.getData());
    }

    @Override
    public void addpersoinSuccess(BaseModel baseModel) {
        ToastUtils.show("绑定成功");
        // Reloads so the list shows the card's new state.
        presenter.getUserBankList(userId, projectId);
    }

    @Override
    public void editSuccess(BaseModel baseModel) {
    }

    @Override
    public void deleteSucess(BaseModel baseModel) {
        ToastUtils.show("删除成功");
        presenter.getUserBankList(userId, projectId);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(SelectBankContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
