package com.ng.site;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.listener.DisposeDataMyListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.MainContract;
import com.ng.site.api.persenter.MainPresenter;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseSuportActivity;
import com.ng.site.base.DbController;
import com.ng.site.bean.FaceClockModel;
import com.ng.site.bean.TeamUserClockModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.greenbean.FaceClockVo;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.greenbean.TeamUserVo;
import com.ng.site.ui.fragment.MainFragment;
import com.ng.site.utils.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen after login: hosts MainFragment (workbench, contacts and mine tabs). On start it
 * brings the clock-in team's local face library up to date in the background, gets the ID-card OCR
 * service's access token and sends the face clock-ins kept on the phone while offline.
 */
public class MainActivity extends BaseSuportActivity implements MainContract.View {

    MainContract.Presenter presenter;
    /**
     * Time the running sync was asked for; stored as "lastUpdateTime" only once it succeeds, so a
     * failed sync is asked for again from the same point.
     */
    private String syncTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new MainPresenter(this);
        // After a restore the fragment manager already holds MainFragment.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        syncFaces();
        fetchOcrToken();
        sendOfflineClocks();
    }

    /**
     * Sends the face clock-ins that FaceServer.palyClock kept on the phone while offline, in the form
     * it posts online. A record leaves the phone once the backend has accepted it; a refused or failed
     * post keeps it for the next start.
     */
    private void sendOfflineClocks() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        DbController dbController = DbController.getInstance(this);
        for (FaceClockVo vo : dbController.searchAllFaceClockVo(1, dbController.searchAllFaceClockVoCount().intValue())) {
            FaceClockModel faceClockModel = new FaceClockModel();
            faceClockModel.setUserId(vo.getUserId());
            faceClockModel.setType(vo.getType());
            faceClockModel.setPlayImageBase64(vo.getPlayImageBase64());
            faceClockModel.setLat(vo.getLat());
            faceClockModel.setLng(vo.getLng());
            faceClockModel.setPlayTime(vo.getPlayTime());
            faceClockModel.setProjectId(vo.getProjectId());
            faceClockModel.setIdCard(vo.getIdCard());
            faceClockModel.setPlayType(vo.getPlayType());
            faceClockModel.setPlayAddress(vo.getPlayAddress());
            List<TeamUserClockModel> teamUsers = new ArrayList<>();
            for (TeamUserVo teamUserVo : dbController.searchAllTeamUserVo(String.valueOf(vo.getId()))) {
                TeamUserClockModel teamUserClockModel = new TeamUserClockModel();
                teamUserClockModel.setTeamId(teamUserVo.getTeamId());
                teamUserClockModel.setTeamUserId(teamUserVo.getTeamUserId());
                teamUserClockModel.setUserId(vo.getUserId());
                teamUsers.add(teamUserClockModel);
            }
            faceClockModel.setTeamUsers(teamUsers);
            HttpUtil.postJson("iot/api/clock/faceAttendance/v1", GsonUtils.toJson(faceClockModel), new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj, BaseModel baseModel) {
                    dbController.deleteFaceClockVo(vo.getId());
                }

                @Override
                public void onFailure(String msg) {
                }

                @Override
                public void FailReLogin() {
                }
            });
        }
    }

    /**
     * Gets the access token of the ID-card OCR service, which IdcardPresenter reads as "facetoken".
     */
    private void fetchOcrToken() {
        RequestParams params = new RequestParams();
        params.put("grant_type", "client_credentials");
        params.put("client_id", "YOUR_OCR_API_KEY");
        params.put("client_secret", "YOUR_OCR_SECRET_KEY");
        HttpUtil.postMy(System.getProperty("site.ocr.url", "https://aip.baidubce.com/") + "oauth/2.0/token", params,
                new DisposeDataMyListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        try {
                            SPUtils.getInstance().put("facetoken", new JSONObject(responseObj.toString()).getString("access_token"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void FailReLogin() {
                    }
                });
    }

    /**
     * Asks for the members of the clock-in team changed since the last sync. A team whose faces were
     * never downloaded (no "lastUpdateTime") is left to the clock-in screens, which do the full
     * download.
     */
    private void syncFaces() {
        String teamId = SPUtils.getInstance().getString("dakaTeamId");
        String lastUpdateTime = SPUtils.getInstance().getString("lastUpdateTime");
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(lastUpdateTime) || !NetworkUtils.isConnected()) {
            return;
        }
        syncTime = TimeUtils.getNowString();
        presenter.getTeamList(teamId, lastUpdateTime, "", SPUtils.getInstance().getString("dakaTeamName"));
    }

    /**
     * Members flagged deleted leave the team's face library; the others are downloaded and
     * registered again, which replaces their stored face.
     */
    @Override
    public void successface(TeamUserFaceModel list, String teamId) {
        SPUtils.getInstance().put("lastUpdateTime", syncTime);
        List<TeamInfo> data = list.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        FaceServer.getInstance().init(this);
        DbController dbController = DbController.getInstance(this);
        for (TeamInfo info : data) {
            if ("1".equals(info.getDelFlag())) {
                dbController.deleteTeamFaceInfo(String.valueOf(info.getUserId()), teamId);
            } else {
                FaceServer.getInstance().dowloadupdate(info, teamId, this);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Background work: the next start asks again from the same lastUpdateTime.
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
