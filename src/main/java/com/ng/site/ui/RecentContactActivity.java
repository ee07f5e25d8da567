/*
 * The presenter loads the list in onResume and calls back success or fail, which fill the adapter
 * or show a toast. The presenter field is assigned only through setPresenter, so the
 * RecenContractPresenter created in initView has to register before onResume runs. Tapping a
 * contact stores it in callItem, makes sure CALL_PHONE is held, and then showCall records the
 * contact on the server and dials it.
 */
package com.ng.site.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.R;
import com.ng.site.api.contract.RecenContactContract;
import com.ng.site.api.persenter.RecenContractPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.RecentContractModel;
import com.ng.site.ui.adapter.RecentContactAdapter;
import com.ng.site.utils.HttpUtil;

/**
 * The people the admin called last, newest first, with the call time. Tapping one calls again.
 */
public class RecentContactActivity extends BaseActivity implements RecenContactContract.View {
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from any other permission
     * result.
     */
    private static final int REQUEST_CALL = 32;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecentContactAdapter adapter;
    RecenContactContract.Presenter presenter;
    /**
     * The contact whose call waits for the CALL_PHONE grant.
     */
    RecentContractModel.DataBean callItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_contact;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("最近联系人");
        // The instance is not kept here; the activity gets it back through setPresenter.
        new RecenContractPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; success fills the list later.
        adapter = new RecentContactAdapter(R.layout.item_recent_contact, null, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Kept in a field because, when permission is missing, the call continues later in
            // onRequestPermissionsResult and needs the tapped contact there.
            callItem = (RecentContractModel.DataBean) adapter1.getItem(position);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Returning here means showCall runs only from the permission result, after a
                // grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                return;
            }
            showCall();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A call made from here moves the contact to the top, so the list reloads on return.
        presenter.getRecentContacts();
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    void showCall() {
        // A missing or empty phone number stops here, so the contact is neither recorded nor
        // called.
        if (TextUtils.isEmpty(callItem.getPhone())) {
            ToastUtils.show("手机号不存在!");
            return;
        }
        // The server record is sent without waiting; all its callbacks are empty, so the call
        // starts whatever the request's outcome.
        callUp(callItem.getUserId());
        // ACTION_CALL starts the call without a dial screen and needs CALL_PHONE, which is why the
        // tap handler checks the permission first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + callItem.getPhone()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL) {
            // An empty result array, as when the request is interrupted, is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCall();
            } else {
                ToastUtils.show("我们需要拨打电话权限");
            }
        }
    }

    public void callUp(String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        HttpUtil.post("wisdom/app/user/addRecentContacts/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void FailReLogin() {
            }
        });
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(RecentContractModel recentContractModel) {
        // Replaces the whole list, so each reload in onResume shows the server's current order.
        adapter.setNewInstance(recentContractModel.getData());
    }

    @Override
    public void setPresenter(RecenContactContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
