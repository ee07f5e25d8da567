/*
 * Lets the user rename a team. initData reads the team id, current name, contractor id and leader
 * user id from the intent and prefills the name. A tv_change click sends the trimmed name with
 * those ids through presenter.edit. Success shows a toast and closes the screen; fail only shows
 * the message and keeps the input for another try.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.EditTeanNameContract;
import com.ng.site.api.persenter.EditTeamNamePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.Check;

/**
 * 修改班组名称
 */
public class EditTeamNameActivity extends BaseActivity implements EditTeanNameContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * These ids come only from intent extras and are passed unchanged to presenter.edit.
     */
    private String teamId;
    private String teamName;
    private String contractorId;
    EditTeanNameContract.Presenter presenter;
    private String leaderUserId;

    @OnClick({R.id.line_back, R.id.tv_change})
    public void onViewClicked(View view) {
        // Both clicks go ahead only when Check.isFastClick() returns true.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_change:
                // A blank or all-space name shows a toast and sends no request.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入班组名称");
                    return;
                }
                presenter.edit(teamId, name, contractorId,leaderUserId);
                break;
            case R.id.line_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_teanmname;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("修改班组名称");
        // presenter is filled only through setPresenter, and the tv_change click depends on it.
        new EditTeamNamePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");
        contractorId = getIntent().getStringExtra("contractorId");
        leaderUserId = getIntent().getStringExtra("leaderUserId");
        if (!TextUtils.isEmpty(teamName)) {
            et_name.setText(teamName);
            // Places the cursor after the prefilled name.
            et_name.setSelection(teamName.length());
        }
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void Success(BaseModel model) {
        ToastUtils.show("编辑成功");
        finish();
    }

    @Override
    public void setPresenter(EditTeanNameContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
