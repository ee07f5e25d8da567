/*
 * Runs the face clock-in settings screen. On start it asks the presenter for the team's people and
 * shows, through successfaceSet, how many are not yet stored locally. The fence row fetches
 * geofences for siteId and teamPath; success replaces the stored fences and, one second later,
 * posts a PlayClockUpEvent(0) on the EventBus. Other rows open the offline map screen or hand over
 * to FaceLocalActivity. FaceServer is initialised in initView, before any of these callbacks can
 * start a download.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.FaceSetContract;
import com.ng.site.api.persenter.FaceSetPresenter;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.PlayClockUpEvent;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.TeamInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every network result comes back through the FaceSetContract.View callbacks, and the presenter is
 * assigned only via setPresenter.
 */
public class FaceSetActivity extends BaseActivity implements FaceSetContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    FaceSetContract.Presenter presenter;
    DbController dbController;
    /**
     * Holds the "teamId" intent extra despite its name, and it is passed on under that key to
     * FaceLocalActivity.
     */
    String timeId;
    /**
     * Used both as the team argument of the fence request and as the tag written into each stored
     * fence.
     */
    String teamPath;
    String siteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new FaceSetPresenter(this);
        // FaceServer is initialised here, ahead of initData, so that later download calls find it
        // ready.
        FaceServer.getInstance().init(this);
        dbController=DbController.getInstance(FaceSetActivity.this);
    }
    @Override
    protected void initData() {
        super.initData();
        title.setText("刷脸打卡设置");
        timeId = getIntent().getStringExtra("teamId");
        teamPath=getIntent().getStringExtra("teamPath");
        siteId=getIntent().getStringExtra("siteId");
        // The reply arrives in successfaceSet and only drives the unsynced count shown in tv_num.
        presenter.getTeamListSet(timeId, "", "", true);

    }

    @Override
    public void fail(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    public void success(GenFenceModel baseModel) {
        List<GenFenceInfo> genFenceInfos=baseModel.getData();
        if(genFenceInfos!=null&&genFenceInfos.size()>0){
            // Old fences are deleted only when the new list has entries, so an empty or null reply
            // keeps the previously stored fences.
            dbController.deleteGenFence();
            for (int i=0;i<genFenceInfos.size();i++){
                // Each fence is tagged with the team path, as the clock-in screens look fences up by it.
                genFenceInfos.get(i).setTeamId(teamPath);
            }
            dbController.batchInsertGenFence(genFenceInfos);
        }
        // Shown whether or not any fences were stored.
        ToastUtils.show("更新成功");
        // Created without a Looper, so it uses the main thread this callback runs on.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PlayClockUpEvent(0));
            }
        };
        // The event goes out 1000 ms after the database write, not immediately.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void successface(TeamUserFaceModel baseModel) {
        List<TeamInfo> teamInfos = baseModel.getData();
        for (int i = 0; i < teamInfos.size(); i++) {
            // This overload takes no batch size or handler, so no progress messages come back to
            // this screen.
            FaceServer.getInstance().dowload(this, teamInfos.get(i), timeId);
        }
        // Shown right after the loop has issued every download call.
        ToastUtils.show("同步成功");
    }
    @OnClick({R.id.line_back, R.id.line_yj, R.id.line_evaiate, R.id.line_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_yj:
                if(!NetworkUtils.isConnected()){
                    ToastUtils.show("无网络");
                    return;
                }
                // Only reachable when online, which the check just above enforces.
                Intent intent1=new Intent(this, OfflineMapActivity.class);
                startActivity(intent1);
                break;
            case R.id.line_evaiate:
                //更新电子围栏
                if(!NetworkUtils.isConnected()){
                    ToastUtils.show("无网络");
                    return;
                }
                presenter.teamGeofences(siteId,teamPath);
                break;
            case R.id.line_5:
                //人员管理
                Intent intent=new Intent(this, FaceLocalActivity.class);
                // timeId is sent under the "teamId" key, which FaceLocalActivity reads in its
                // initView.
                intent.putExtra("teamId",timeId);
                startActivity(intent);
                // Finishing here means pressing back in FaceLocalActivity skips this screen.
                finish();
                break;
        }
    }

    @Override
    public void successfaceSet(TeamUserFaceModel baseModel) {
        List<TeamInfo> teamInfos = baseModel.getData();
        // Local records stored for the same team, compared against the server list to get the
        // count.
        List<PlayClockTeamInfo> infos = dbController.searchAllTeamInfoByTeamId(timeId);
        // When the server returns no people, the count is hidden instead of showing a zero or
        // negative number.
        if (teamInfos.size() == 0) {
            tv_num.setVisibility(View.INVISIBLE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
            // The unsynced count is server size minus local size; for example 10 from the server
            // and 7 stored locally gives "未同步3".
            tv_num.setText(String.format("未同步%s", teamInfos.size() - infos.size()));
        }
    }

    @Override
    public void setPresenter(FaceSetContract.Presenter presenter) {
        this.presenter=presenter;
    }
}
