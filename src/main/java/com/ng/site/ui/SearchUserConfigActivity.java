/*
 * Searches a project's workers as the user types and passes the tapped worker to
 * UserConfigureActivity. Each non-empty text change calls presenter.searchUser, and Success
 * replaces the whole list with the result. The configure screen is started for a result;
 * onActivityResult closes this screen only on REQUEST_CONFIGURE with RESULT_OK. addSucess also
 * closes the screen after a toast, and fail only shows the message.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.SearchUserConfigContract;
import com.ng.site.api.persenter.SearchUserConfigListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DiverSearchListModel;
import com.ng.site.bean.UserManageListModel;
import com.ng.site.ui.adapter.SearchDiverListAllAdapter;
import com.ng.site.view.ClearEditText;

/**
 * Searches the project's workers ("projectId" extra) as the user types. The tapped worker is
 * configured in UserConfigureActivity as a new mini-program user; once saved, this screen closes
 * too.
 */
public class SearchUserConfigActivity extends BaseActivity implements SearchUserConfigContract.View {
    /**
     * Matched in onActivityResult; results for any other request code are ignored.
     */
    static final int REQUEST_CONFIGURE = 1;

    @BindView(R.id.re_recyclerView2)
    RecyclerView re_recyclerView2;
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;

    SearchUserConfigContract.Presenter presenter;
    SearchDiverListAllAdapter searchAdapter;
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_driver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new SearchUserConfigListPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        re_recyclerView2.setLayoutManager(manager);
        // Starts with a null list, which Success replaces with each search result.
        searchAdapter = new SearchDiverListAllAdapter(R.layout.item_search_driverlist, null, this);
        re_recyclerView2.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    protected void setListener() {
        super.setListener();
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a truly empty field is skipped, with no trim. "  " is still sent as a
                // keyword, and clearing the field leaves the last results on screen.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The presenter sends (keyword, projectId).
                presenter.searchUser(s.toString(), projectId);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiverSearchListModel.DataBean item = searchAdapter.getItem(position);
            // A record without id: UserConfigureActivity adds it instead of editing.
            UserManageListModel.DataBean.RecordsBean recordsBean = new UserManageListModel.DataBean.RecordsBean();
            // Only the user id, name, phone and head image are copied from the search row; the
            // record's other fields keep their defaults.
            recordsBean.setUserId(item.getUserId());
            recordsBean.setUserName(item.getUserName());
            recordsBean.setPhone(item.getPhone());
            recordsBean.setHeadImage(item.getHeadImage());
            Intent intent = new Intent(this, UserConfigureActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("recordsBean", recordsBean);
            // Started for a result so that a successful save can also close this search screen.
            startActivityForResult(intent, REQUEST_CONFIGURE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result code leaves the search open for another pick.
        if (requestCode == REQUEST_CONFIGURE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public void Success(DiverSearchListModel model) {
        // Each answer replaces the whole list rather than adding to it.
        searchAdapter.setNewInstance(model.getData());
    }

    @Override
    public void addSucess(BaseModel baseModel) {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(SearchUserConfigContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
