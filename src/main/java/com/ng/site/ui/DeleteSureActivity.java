/*
 * Deletes a team only after the user retypes its name. initData reads teamName and teamId from the
 * intent and shows the prompt. The text watcher enables the confirm button only while the input
 * equals teamName. A confirm click sends teamId to the presenter; deleteSucess and fail are the
 * contract's view callbacks for the result. On success, the team's local user rows are removed and
 * the collected screens are finished.
 */
package com.ng.site.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.DeleteSureContract;
import com.ng.site.api.persenter.DeleteSurePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.base.FragmentCollector;
import com.ng.site.utils.Check;

/**
 * Confirms deleting a team. The confirm button works only after the user types the team name
 * exactly as passed in the intent.
 */
public class DeleteSureActivity extends BaseActivity implements DeleteSureContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_teamName)
    EditText et_teamName;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    String teamName;
    String teamId;
    /**
     * Assigned only in setPresenter. initView discards the object it creates, so the field depends
     * on that object calling setPresenter.
     */
    DeleteSureContract.Presenter presenter;

    @OnClick({R.id.line_back, R.id.tv_sure, R.id.tv_teamName})
    public void onViewClicked(View view) {
        // Every click, back included, passes through Check.isFastClick, and a false result drops
        // it.
        if (!Check.isFastClick()) return;
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_sure:
                // Reachable only while the button is enabled, that is, while the typed name
                // matches teamName.
                presenter.delete(teamId);
                break;
            case R.id.tv_teamName:
                copy(teamName);
                break;
        }
    }

    /**
     * The text is copied with a null label so the user can paste the exact name into the field.
     * The toast shows regardless of what the clipboard does.
     */
    private void copy(String str) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, str));
        ToastUtils.show("复制成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("删除确认");
        // SetTeamActivity is in the same collector, so a successful delete closes both.
        FragmentCollector.addActivity(this);
        new DeleteSurePresenter(this);
        // The button starts disabled and is only switched on by the text watcher.
        tv_sure.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        // The whole prompt, including the trailing copy text, belongs to tv_teamName, so a tap
        // anywhere on it copies the name.
        tv_teamName.setText(Html.fromHtml("<font color=\"#000000\">" +
                "请输入班组名称 \"" + teamName + "\" 验证删除" +
                "</font>    " +
                "复制班组名称"));
    }

    @Override
    protected void setListener() {
        super.setListener();
        et_teamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match is exact and case sensitive, with no trimming: "Team A " does not
                // equal "Team A". Empty input never enables the button, and a null teamName
                // matches nothing.
                boolean same = !TextUtils.isEmpty(s) && s.toString().equals(teamName);
                tv_sure.setSelected(same);
                tv_sure.setEnabled(same);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the screen here keeps the collector from holding a destroyed activity.
        FragmentCollector.removeActivity(this);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void deleteSucess(BaseModel obj) {
        // Same clean-up as SetTeamActivity.deleteSucess: the team's local face rows go too.
        DbController.getInstance(this).deleteTeamUserInfo(teamId);
        ToastUtils.show("删除成功");
        // Finishes every collected screen, this one included, so the user leaves the team settings
        // as well.
        FragmentCollector.finishAll();
    }

    @Override
    public void setPresenter(DeleteSureContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
