/*
 * Renames one administrator. The launching intent supplies userRoleId and an optional current
 * userName, and the trimmed name typed into et_name is sent with that id through
 * EditSuperManageContract's presenter. initView fixes the title to 编辑 and also builds the
 * presenter, but the presenter field is filled only through setPresenter. The presenter replies
 * through fail, which shows the message, or through Success, which shows a toast and closes the
 * screen.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.EditSuperManageContract;
import com.ng.site.api.persenter.EditSuperManagePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.Check;

/**
 * 编辑管理员名称
 */
public class EditSuperManageActivity extends BaseActivity implements EditSuperManageContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    EditSuperManageContract.Presenter presenter;

    String userRoleId;

    @OnClick({R.id.line_back, R.id.tv_change})
    public void onViewClicked(View view) {
        // Any tap, including back, is dropped whenever Check.isFastClick returns false.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.line_back:
                finish();
                break;
            case R.id.tv_change:
                // Trimming makes a box of only spaces count as empty, so no request is sent.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入管理员名称");
                    return;
                }
                presenter.editSuperUser(userRoleId, name);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("编辑");
        new EditSuperManagePresenter(this);

    }

    @Override
    protected void initData() {
        super.initData();
        userRoleId = getIntent().getStringExtra("userRoleId");
        String userName = getIntent().getStringExtra("userName");
        // An empty or absent userName leaves the box as the layout defines it instead of setting
        // empty text.
        if (!TextUtils.isEmpty(userName)) {
            et_name.setText(userName);
        }
    }


    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("编辑成功");
        finish();
    }

    @Override
    public void setPresenter(EditSuperManageContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_editsupermaage;
    }
}
