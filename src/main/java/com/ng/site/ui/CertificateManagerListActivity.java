/*
 * Lists one user's certificates and opens screens to view one or add a new one. The user id comes
 * from the "userId" intent extra and is passed to the list request and to both follow-up screens.
 * The list is requested in onResume, so it reloads each time the screen comes back into view, for
 * example after adding a certificate. Success replaces the adapter data with the returned records.
 * A footer view acts as the add button.
 */
package com.ng.site.ui;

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
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.Notification;
import com.ng.site.R;
import com.ng.site.api.contract.CertificateManagerListContract;
import com.ng.site.api.persenter.CertificateManagerListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CertificateListModel;
import com.ng.site.ui.adapter.CertufucateCardAdapter;

public class CertificateManagerListActivity extends BaseActivity implements CertificateManagerListContract.View {
    private static final int REQUEST_CODE_BANKCARD = 111;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CertufucateCardAdapter adapter;
    CertificateManagerListContract.Presenter presenter;
    String userId;
    View footView;
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectbankcard;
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
    protected void initData() {
        super.initData();
        title.setText("证书管理");
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * The request is skipped while presenter is still null. The fixed string arguments "1" and
     * "60" are passed to the presenter unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.getUserCertificateList(userId, "1", "60");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter is not kept from this call; the presenter field is filled only through
        // setPresenter.
        new CertificateManagerListPresenter(this);
        adapter = new CertufucateCardAdapter(R.layout.item_add_certificate, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The footer is inflated without a parent and added to the adapter, so it scrolls as the
        // last row below the records; setListener attaches its click handler.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_certficate_foot, null);
        adapter.addFooterView(footView);
        // 初始化
        projectId = SPUtils.getInstance().getString("projectId");
        // DialogSettings and Notification.mode are static fields of the dialog library, so these
        // values stay in effect for dialogs shown anywhere after this screen runs.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        Notification.mode = Notification.Mode.FLOATING_WINDOW;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Tapping a record opens its detail screen with the user id and the record's id.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CertificateListModel.DataBean.RecordsBean item = (CertificateListModel.DataBean.RecordsBean) adapter1.getItem(position);
            Intent intent = new Intent(this, LookCertificateActivity.class);
            intent.putExtra("userId",userId);
            intent.putExtra("id",item.getId());
            startActivity(intent);
        });
        // The footer click opens the add screen for the same user; the new entry shows up after
        // returning here, because onResume reloads the list.
        footView.setOnClickListener(view -> {

            Intent intent = new Intent(this, AddCertificateActivity.class);
            intent.putExtra("userId",userId);
            startActivity(intent);

        });
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void success(CertificateListModel certificateListModel) {
        CertificateListModel.DataBean data = certificateListModel.getData();
        adapter.setNewInstance(data.getRecords());
    }

    @Override
    public void setPresenter(CertificateManagerListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
