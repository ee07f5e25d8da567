/*
 * Shows an exit confirmation screen for one team: the team name and id arrive as intent extras,
 * and the confirm button stays disabled until the user types the team name exactly. Confirming
 * hands the id to the presenter. On success the local team record is deleted and
 * FragmentCollector.finishAll is called; a failure only shows the returned message. Tapping the
 * prompt copies the name to the clipboard so it can be pasted. The activity registers itself with
 * FragmentCollector when its views are set up and removes itself when destroyed.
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
import com.ng.site.api.contract.ExitSureContract;
import com.ng.site.api.persenter.ExitSurePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.base.FragmentCollector;
import com.ng.site.utils.Check;

public class ExitSureActivity extends BaseActivity implements ExitSureContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_teamName)
    EditText et_teamName;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    /**
     * Both are read from the intent in initData: teamName is the text the user must match, and
     * teamId is sent to the server and used to delete the local record.
     */
    String teamName;
    String teamId;
    /**
     * Filled only through setPresenter and used by the confirm click.
     */
    ExitSureContract.Presenter presenter;
    @OnClick({R.id.line_back,R.id.tv_sure,R.id.tv_teamName})
    public void onViewClicked(View view) {
        // Clicks are handled only when Check.isFastClick returns true; otherwise the tap is
        // dropped.
        if(!Check.isFastClick())return;
        switch (view.getId()) {
            case R.id.line_back:
                //返回
                finish();
                break;
            case R.id.tv_sure:
                // Sends the id read from the intent; the result comes back through
                // exitProjectSucess or fail.
                presenter.exitProject(teamId);
                break;
            case R.id.tv_teamName:
                copy(teamName);
                break;
        }
    }
    private void copy(String str){
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //得到剪贴板管理器
        cmb.setPrimaryClip(ClipData.newPlainText(null , str)); //设置内容到剪贴板
        ToastUtils.show("复制成功");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("退场确认");
        FragmentCollector.addActivity(this);
        // The presenter object is not kept here; the field is set only when setPresenter is
        // called.
        new ExitSurePresenter(this);
        // Disabled before any text is entered, so confirm cannot be pressed while the field is
        // empty.
        tv_sure.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        // The prompt quotes the team name in black text followed by the copy hint; tapping this
        // view copies only the plain name.
        tv_teamName.setText(Html.fromHtml("<font color=\"#000000\">" +
                "请输入班组名称 \"" + teamName + "\" 验证退场" +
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
                if(TextUtils.isEmpty(s)) {
                    tv_sure.setSelected(false);
                    tv_sure.setEnabled(false);
                }else{
                    // The match is exact and case-sensitive, with no trimming: for team name "A组",
                    // typing "A" keeps the button off and "A组" turns it on. If the extra was
                    // missing, teamName is null and the button never turns on.
                    if(s.toString().equals(teamName)){
                        tv_sure.setSelected(true);
                        tv_sure.setEnabled(true);
                    }else{
                        tv_sure.setSelected(false);
                        tv_sure.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentCollector.removeActivity(this);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void exitProjectSucess(BaseModel obj) {
        // The local record for this team is removed before FragmentCollector.finishAll is called.
        DbController.getInstance(ExitSureActivity.this).deleteTeamUserInfo(teamId);
        ToastUtils.show("退场成功");
        FragmentCollector.finishAll();
    }



    @Override
    public void setPresenter(ExitSureContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
