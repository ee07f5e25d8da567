/*
 * Screen for adding a department or team to a project: the user types a team name, chooses the
 * owning company on another screen, and submits both through the presenter. projectId and an
 * optional teamId come from the launching intent. The chosen company arrives as a TeamMessageModel
 * on the EventBus, which the activity joins in initView and leaves in onDestroy. The add row is
 * switched on only when both corpName and teamName hold text. The presenter answers through fail
 * or Success, and Success closes the screen.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.AddTeamContract;
import com.ng.site.api.persenter.AddTeamPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.TeamMessageModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTeamTopActivity extends BaseActivity implements AddTeamContract.View {
    public static final String TAG = AddTeamTopActivity.class.getSimpleName();
    @BindView(R.id.tv_corpName)
    TextView tv_corpName;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    @BindView(R.id.et_teamName)
    EditText et_teamName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Assigned only through setPresenter; the presenter is built in initView with this activity as
     * its view.
     */
    AddTeamContract.Presenter presenter;
    String contractorId;
    String corpName;
    String teamName;
    private String projectId;
    String teamId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addteam;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent can receive the company picked
        // on the other screen.
        EventBus.getDefault().register(this);
        new AddTeamPresenter(this);
        tv_title.setText("添加部门/班组");
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        // An absent or empty teamId becomes "0", so addTeam always receives a non-empty team id.
        if (TextUtils.isEmpty(teamId)) {
            teamId = "0";
        }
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
                // Emptying the box turns the add row off. Typing turns it back on only when a
                // company is also chosen: with a company chosen, typing "A" enables it; with none
                // chosen, it stays off.
                if (TextUtils.isEmpty(s)) {
                    teamName = "";
                    line_add.setSelected(false);
                    line_add.setEnabled(false);
                } else {
                    teamName = s.toString();
                }
                if (!TextUtils.isEmpty(corpName) && !TextUtils.isEmpty(teamName)) {
                    line_add.setSelected(true);
                    line_add.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamMessageModel model) {
        contractorId = model.getContractorId();
        corpName = model.getCorpName();
        // String.format with "%s" prints "null" for a null corpName instead of throwing.
        tv_corpName.setText(String.format("%s", corpName));
        teamName = et_teamName.getText().toString().trim();

        if (!TextUtils.isEmpty(corpName) && !TextUtils.isEmpty(teamName)) {
            line_add.setSelected(true);
            line_add.setEnabled(true);
        }
    }


    @OnClick({R.id.line_ssqy, R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.line_ssqy:
                // corpName and contractorId are set only in onEvent, so the company chosen on this
                // screen reaches the activity through the EventBus.
                Intent intentA = new Intent(AddTeamTopActivity.this, SuoSuQYActivity.class);
                intentA.putExtra("projectId", projectId);
                startActivityForResult(intentA, 1);
                break;
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:

                // Validation runs name first, then company. Each failure shows a toast and returns
                // without calling the presenter. contractorId comes from the same event as
                // corpName.
                teamName = et_teamName.getText().toString().trim();
                if (TextUtils.isEmpty(teamName)) {
                    ToastUtils.show("请输入班组名称");
                    return;
                }
                if (TextUtils.isEmpty(corpName)) {
                    ToastUtils.show("请选择所属企业");
                    return;
                }
                presenter.addTeam(projectId, teamName, contractorId,teamId);
                break;
        }
    }
    @Override
    public void fail(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(AddTeamContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
