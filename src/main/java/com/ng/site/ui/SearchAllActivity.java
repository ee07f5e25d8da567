/*
 * Searches a project's teams and people by keyword and opens the face search. The presenter field
 * is set only through setPresenter. Each change to a non-blank keyword calls
 * presenter.searchUserTeam, and the answers come back in Success or fail. The camera button first
 * checks four runtime permissions. It then checks a stored flag recording whether the ArcFace
 * engine is active, and activates the engine online on an IO thread when the flag is false. The
 * projectId extra read in initData is passed to the search and to every screen opened from here.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SearchAllContract;
import com.ng.site.api.persenter.SearchAllPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SearchAllModel;
import com.ng.site.ui.adapter.SearchAllAdapter1;
import com.ng.site.ui.adapter.SearchAllAdapter2;
import com.ng.site.view.ClearEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import permissions.dispatcher.PermissionRequest;

/**
 * Searches the project's teams and people by keyword. A team opens TeamPersionActivity, a person
 * UserInfoActivity; the camera button opens the face search.
 */
public class SearchAllActivity extends BaseActivity implements SearchAllContract.View {
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;
    @BindView(R.id.re_recyclerView1)
    RecyclerView re_recyclerView1;
    @BindView(R.id.re_recyclerView2)
    RecyclerView re_recyclerView2;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    SearchAllContract.Presenter presenter;
    SearchAllAdapter1 teamAdapter;
    SearchAllAdapter2 userAdapter;
    String projectId;
    /**
     * Checked together by the camera button; if any is missing, the permissions dispatcher takes
     * over.
     */
    protected String[] locationPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns false at the first permission that is not granted; an empty array gives true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is set only in setPresenter, so this constructor has to call it
        // before the first keystroke, or searchUserTeam throws a NullPointerException.
        new SearchAllPresenter(this);
        re_recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with a null list and are filled only by Success.
        teamAdapter = new SearchAllAdapter1(R.layout.item_search_all_team, null, this);
        re_recyclerView1.setAdapter(teamAdapter);
        re_recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new SearchAllAdapter2(R.layout.item_search_all_user, null, this);
        re_recyclerView2.setAdapter(userAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the caller sent no "projectId" extra; it is then passed on as null.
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
                // Trimming makes a keyword of only spaces count as empty: "  " clears both lists
                // and hides the no-data text instead of sending a query.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    teamAdapter.setNewInstance(null);
                    userAdapter.setNewInstance(null);
                    tv_nodata.setVisibility(View.GONE);
                    return;
                }
                // A request goes out on every change, with no delay: typing "abc" sends "a", then
                // "ab", then "abc".
                presenter.searchUserTeam(keyword, projectId);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because this adapter is filled only with data.getTeams() in Success.
            SearchAllModel.DataBean.TeamsBean item = (SearchAllModel.DataBean.TeamsBean) adapter.getItem(position);
            Intent intent = new Intent(this, TeamPersionActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", item.getId());
            intent.putExtra("teamName", item.getTeamName());
            startActivity(intent);
        });
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchAllModel.DataBean.UsersBean item = (SearchAllModel.DataBean.UsersBean) adapter.getItem(position);
            Intent intent = new Intent(this, UserInfoActivity.class);
            // The person screen gets teamUserId and teamId from the tapped row, not projectId.
            intent.putExtra("teamUserId", item.getTeamUserId());
            intent.putExtra("teamId", item.getTeamId());
            startActivity(intent);
        });
    }

    @OnClick({R.id.line_back, R.id.iv_pz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.iv_pz:
                // When a permission is missing, the dispatcher requests it and calls showLocal
                // itself once it is granted, so the return keeps showLocal from also running here.
                if (!checkPermissions(this, locationPermissions)) {
                    SearchAllActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                    return;
                }
                showLocal();
                break;
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(SearchAllModel searchAllModel) {
        // An answer that arrives after the field was cleared is dropped.
        if (TextUtils.isEmpty(et_user_name.getText().toString().trim())) {
            return;
        }
        SearchAllModel.DataBean data = searchAllModel.getData();
        teamAdapter.setNewInstance(data.getTeams());
        userAdapter.setNewInstance(data.getUsers());
        // The no-data text shows only when both lists are null or empty; 0 teams and 2 users keeps
        // it hidden.
        boolean empty = (data.getTeams() == null || data.getTeams().isEmpty())
                && (data.getUsers() == null || data.getUsers().isEmpty());
        tv_nodata.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Face search, behind the same ArcFace activation gate as the add-member screens.
     */
    void showLocal() {
        // The flag is kept in SPUtils across launches, so once activation has succeeded, later
        // taps go straight to openFaceSearch. A failed attempt stores false, and the next tap
        // tries again.
        if (!SPUtils.getInstance().getBoolean("isActiveEnginen1", false)) {
            activeEngine();
            return;
        }
        openFaceSearch();
    }

    private void openFaceSearch() {
        Intent intent = new Intent(this, FaceSearchActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("teamId", "0");
        startActivity(intent);
    }

    public void activeEngine() {
        showLodingDialog();
        // activeOnline runs on Schedulers.io() so it does not block the UI. The result code is
        // handled on the main thread, where the dialog and the toasts are shown.
        Observable.create((ObservableOnSubscribe<Integer>) e -> e.onNext(FaceEngine.activeOnline(SearchAllActivity.this, "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activeCode -> {
                    hideLodingDialog();
                    // Both MOK and "already activated" count as success, so a device whose engine
                    // is already active still gets the flag set and opens the face search.
                    if (activeCode == ErrorInfo.MOK || activeCode == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                        SPUtils.getInstance().put("isActiveEnginen1", true);
                        openFaceSearch();
                    } else {
                        SPUtils.getInstance().put("isActiveEnginen1", false);
                        ToastUtils.show("激活失败");
                    }
                }, throwable -> {
                    // An exception from activeOnline ends up here; the loading dialog is closed
                    // and the flag reset so the next tap retries.
                    hideLodingDialog();
                    SPUtils.getInstance().put("isActiveEnginen1", false);
                    ToastUtils.show(throwable.getMessage());
                });
    }

    /**
     * Called by the permissions dispatcher when a rationale should be shown: proceed asks the
     * system again, and cancel ends the request as denied.
     */
    void showRationaleForCamera(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * Denial and "never ask again" both lead to the same dialog, which offers the app's settings
     * page.
     */
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.setPositiveButton(R.string.setting, (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI makes the settings screen open on this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
        // Not cancelable, so the dialog closes only through Cancel or Settings.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call showLocal when the permissions are
        // granted, or the denied or never-ask method otherwise.
        SearchAllActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setPresenter(SearchAllContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
