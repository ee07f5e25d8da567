/*
 * Shows a team's settings and lets the user change its name, contracting company and leader,
 * re-enter it, or open exit and delete confirmations. Each onResume asks the presenter for team
 * info, and teamInfoSucess stores teamName, contractorId and leaderUserId in fields and redraws
 * the rows; edit, exit and re-entry callbacks fetch it again. An edit can start from two places:
 * an EventBus TeamMessageModel with a new contractor, or the leader picked in
 * PrincipalListActivity (request and result code 2), and both resend all four stored values.
 * successface keeps a blocking dialog open while FaceServer downloads faces and reports progress
 * through the handler.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.v3.CustomDialog;
import com.ng.site.R;
import com.ng.site.api.contract.SetTeamContract;
import com.ng.site.api.persenter.SetTeamPresenter;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.base.FragmentCollector;
import com.ng.site.bean.TeamInfoModel;
import com.ng.site.bean.TeamMessageModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.greenbean.TeamInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetTeamActivity extends BaseActivity implements SetTeamContract.View {
    /**
     * Assigned only in setPresenter; the instance built in initView is not stored here.
     */
    SetTeamContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_user_name)
    TextView et_user_name;
    @BindView(R.id.tv_corpName)
    TextView tv_corpName;
    @BindView(R.id.tv_leaderUserName)
    TextView tv_leaderUserName;
    @BindView(R.id.tv_canEntryProject)
    TextView tv_canEntryProject;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.line_3)
    LinearLayout line_3;
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_managerselect)
    LinearLayout line_managerselect;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    /**
     * These values are sent together on every edit, so each one must still hold the team's current
     * value when any single one changes.
     */
    String contractorId;
    String leaderUserId;
    String teamId;
    String teamName;
    String projectId;
    private String issitekaokt;
    /**数据库控制类*/
    DbController dbController;
    /**弹框*/
    private CustomDialog customDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_team;
    }
    /**
     * Rows open editor screens with the stored team values, tv_canEntryProject asks the presenter
     * to re-enter, and exit and delete only open confirmation screens.
     */
    @OnClick({R.id.line_back,R.id.line_1, R.id.line_3, R.id.line_managerselect, R.id.tv_canEntryProject, R.id.tv_delete, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_1:
                Intent intent=new Intent(this,SuoSuQYActivity.class);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
            case R.id.line_3:
                Intent editTeamNameActivityigetmar=new Intent(this, EditTeamNameActivity.class);
                editTeamNameActivityigetmar.putExtra("teamId",teamId);
                editTeamNameActivityigetmar.putExtra("teamName",teamName);
                editTeamNameActivityigetmar.putExtra("contractorId",contractorId);
                editTeamNameActivityigetmar.putExtra("leaderUserId",leaderUserId);
                startActivity(editTeamNameActivityigetmar);
                break;
            case R.id.line_managerselect:
                Intent principalListActivity=new Intent(this, PrincipalListActivity.class);
                principalListActivity.putExtra("teamId",teamId);
                // Code 2 is matched again in onActivityResult, together with result code 2, to
                // read the chosen leader.
                startActivityForResult(principalListActivity,2);
                break;
            case R.id.tv_canEntryProject:
                presenter.trTeam(teamId);
                break;
            case R.id.tv_exit:
                Intent exitSureActivity=new Intent(this, ExitSureActivity.class);
                exitSureActivity.putExtra("teamId",teamId);
                exitSureActivity.putExtra("teamName",teamName);
                startActivity(exitSureActivity);
                break;
            case R.id.tv_delete:
                Intent deleteSureActivity=new Intent(this, DeleteSureActivity.class);
                deleteSureActivity.putExtra("teamId",teamId);
                deleteSureActivity.putExtra("teamName",teamName);
                startActivity(deleteSureActivity);
                break;
            case R.id.line_back:
                this.finish();
                break;
        }
    }
    /**
     * Runs on the main thread because it writes to tv_corpName; it shows the new company at once
     * and sends the new contractor with the stored name and leader unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamMessageModel model) {
        contractorId=model.getContractorId();
        tv_corpName.setText(String.format("%s",model.getCorpName()));
        presenter.edit(teamId,teamName,contractorId,leaderUserId);
    }
    @Override
    protected void initData() {
        super.initData();
        projectId=getIntent().getStringExtra("projectId");
        // teamId is the key for every presenter call and for the local deletes in deleteSucess and
        // exitProjectSucess.
        teamId=getIntent().getStringExtra("teamId");
        issitekaokt= SPUtils.getInstance().getString("SiteisKaiTongWeiLan");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on each return to the screen, so changes made in the editor or
        // confirmation screens appear without a result callback.
        presenter.teamInfo(teamId);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering lets finishAll in deleteSucess close this activity with the others;
        // onDestroy removes it again.
        FragmentCollector.addActivity(this);
        // Needed for onEvent to receive TeamMessageModel; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        new SetTeamPresenter(this);
        tv_title.setText("设置");
        dbController = DbController.getInstance(this);

    }
    @Override
    public void fail(String code) {
        ToastUtils.show(code);
    }
    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("编辑成功");
        presenter.teamInfo(teamId);
    }
    @Override
    public void teamInfoSucess(TeamInfoModel infoModel) {
        TeamInfoModel.DataBean dataBean=infoModel.getData();
        teamName=dataBean.getTeamName();
        contractorId=dataBean.getContractorId();
        leaderUserId=dataBean.getLeaderUserId();
        et_user_name.setText(String.format("%s",dataBean.getTeamName()));
        tv_corpName.setText(String.format("%s",dataBean.getCorpName()));
        // A missing or empty leader name shows a fixed placeholder text instead.
        if(!TextUtils.isEmpty(dataBean.getLeaderUserName())){
            tv_leaderUserName.setText(String.format("%s",dataBean.getLeaderUserName()));
        }else{
            tv_leaderUserName.setText("未设置");
        }
        if (dataBean.isCanEntryProject()) {
            tv_canEntryProject.setVisibility(View.VISIBLE);
        } else {
            tv_canEntryProject.setVisibility(View.GONE);
        }
        // After the team has exited the project, exit and delete are hidden, the three rows stop
        // responding to clicks and their icons are hidden; otherwise all of this is switched back
        // on, so a re-entry restores the full screen.
        if (dataBean.isExitProject()) {
            tv_exit.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            line_3.setEnabled(false);
            line_1.setEnabled(false);
            line_managerselect.setEnabled(false);
            iv_1.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
        } else {
            tv_exit.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            line_3.setEnabled(true);
            line_1.setEnabled(true);
            line_managerselect.setEnabled(true);
            iv_1.setVisibility(View.VISIBLE);
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void deleteSucess(BaseModel baseModel) {
        dbController.deleteTeamUserInfo(teamId);
        ToastUtils.show("删除成功");
        FragmentCollector.finishAll();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the leader picker's answer is handled; an empty userId stops the edit, but
        // leaderUserId keeps that empty value until the next teamInfo refresh.
        if (requestCode == 2 && resultCode == 2) {
            leaderUserId=data.getStringExtra("userId");
            if(TextUtils.isEmpty(leaderUserId)){
                return;
            }
            presenter.edit(teamId,teamName,contractorId,leaderUserId);
            }
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FragmentCollector.removeActivity(this);
    }
    @Override
    public void exitProjectSucess(BaseModel baseModel) {
        dbController.deleteTeamUserInfo(teamId);
        ToastUtils.show("退场成功");
        presenter.teamInfo(teamId);
    }
    @Override
    public void trTeamSucess(BaseModel baseModel) {
        ToastUtils.show("重新进场成功");
        presenter.teamInfo(teamId);
    }

    @Override
    public void successface(TeamUserFaceModel model,String facePath) {
        List<TeamInfo> teamInfo=model.getData();
        if(teamInfo!=null&&teamInfo.size()>0){
            // Reset so the dialog button cannot close the dialog until the handler receives
            // message 2.
            isjs = false;
            CustomDialog.build(SetTeamActivity.this, R.layout.layout_custom_dialog, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    // Keeps the dialog and its tip view so the handler can update the text while
                    // downloads run.
                    customDialog = dialog;
                    textTip = (TextView) v.findViewById(R.id.txt_dialog_tip);
                    btn_selectPositive = (TextView) v.findViewById(R.id.btn_selectPositive);
                    btn_selectPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Before the handler sets isjs, a tap only shows a waiting toast.
                            if (isjs) {
                                dialog.doDismiss();
                            } else {
                                ToastUtils.show("请耐心等待数据同步结束后取消!");
                            }
                        }
                    });
                }
            }).setCancelable(false).setFullScreen(true).show();
            // Counters go to zero before any download starts, so counts from an earlier run are
            // not carried over.
            SPUtils.getInstance().put("numSucess", 0);
            SPUtils.getInstance().put("numError", 0);
            for (int i = 0; i < teamInfo.size(); i++) {
                FaceServer.getInstance().dowload(SetTeamActivity.this, teamInfo.get(i),teamInfo.size(),facePath,handler);
            }
        }
    }
    @Override
    public void setPresenter(SetTeamContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Set only inside the dialog's onBind in successface.
     */
    TextView textTip, btn_selectPositive;
    /**
     * 是否加载完
     */
    boolean isjs = false;
    /**
     * Receives FaceServer progress: what 1 shows in-progress text and keeps the dialog locked,
     * what 2 shows the final text and unlocks the button; other codes are ignored. It is built
     * without a Looper argument, so it runs on the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    isjs = false;
                    textTip.setText(String.format("%s", msg.obj));
                    break;
                case 2:
                    isjs = true;
                    textTip.setText(String.format("%s", msg.obj));
                    break;
            }
        }
    };

}
