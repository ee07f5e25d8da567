/*
 * Backs the biometric settings screen with three GET requests, each shown as the view's loading
 * dialog. teamGeofences fetches all geofences for a site and its teams into a GenFenceModel.
 * getTeamList and getTeamListSet query the same team-user endpoint with identical parameters; they
 * differ only in which view callback gets the parsed TeamUserFaceModel, successface or
 * successfaceSet. Every outcome, including a forced re-login, hides the dialog, and failures pass
 * the reason string to view.fail. The constructor registers this presenter with the view, so it
 * must run before any request.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.FaceSetContract;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

/**
 * 生物识别设置
 */
public class FaceSetPresenter implements FaceSetContract.Presenter {

    /**
     * Single view shared by all three requests; the listener callbacks call its dialog and result
     * methods.
     */
    private FaceSetContract.View view;

    public FaceSetPresenter(FaceSetContract.View view) {
        this.view = view;
        // Hands the view this presenter so it can trigger the requests below.
        view.setPresenter(this);
    }

    /**
     * 生物识别设置 获取全部围栏列表 新增定位卡 获取全部围栏列表 周边围栏更改 获取全部围栏列表 黑名单增加新增
     *
     * @param siteId  项目ID
     * @param teamIds 班组id
     */
    @Override
    public void teamGeofences(String siteId, String teamIds) {
        // Shown on every call; onSuccess, onFailure and FailReLogin below each hide it.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        // teamIds is passed through as one string value, with no splitting or checking here.
        params.put("teamIds", teamIds);
        HttpUtil.get("iot/api/geofence/teamAllGeofence", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                // The dialog is hidden before parsing, so an error thrown by fromJson still leaves
                // it closed.
                view.hideLodingDialog();
                GenFenceModel geofenceModel = GsonUtils.fromJson(responseObj.toString(), GenFenceModel.class);
                view.success(geofenceModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);

            }

            @Override
            public void FailReLogin() {
                // A re-login response only closes the dialog; no failure message reaches the view.
                view.hideLodingDialog();
            }
        });
    }

    /**
     * 生物识别设置 定位卡新增
     *
     * @param teamId         班组ID
     * @param lastUpdateTime 更新时间
     * @param keyWord        关键字
     * @param isHand         true loding
     */
    @Override
    public void getTeamList(String teamId, String lastUpdateTime, String keyWord, boolean isHand) {
        // When isHand is false no dialog is shown, yet hideLodingDialog is still called on every
        // outcome below.
        if (isHand) {
            view.showLodingDialog();
        }
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);
        params.put("lastUpdateTime", lastUpdateTime);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                // Parsed into the same model as in getTeamListSet; only the callback that receives
                // it differs.
                TeamUserFaceModel teamUserModel = GsonUtils.fromJson(responseObj.toString(), TeamUserFaceModel.class);
                view.successface(teamUserModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * 生物识别设置 设置
     *
     * @param teamId         班组ID
     * @param lastUpdateTime 更新时间
     * @param keyWord        关键字
     * @param isHand         true loding
     */
    @Override
    public void getTeamListSet(String teamId, String lastUpdateTime, String keyWord, boolean isHand) {
        // Unlike getTeamList, this shows the dialog on every call, whatever isHand is.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);
        params.put("lastUpdateTime", lastUpdateTime);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                TeamUserFaceModel teamUserModel = GsonUtils.fromJson(responseObj.toString(), TeamUserFaceModel.class);
                // Routed to successfaceSet so the view can tell this result apart from
                // getTeamList's answer to the identical request.
                view.successfaceSet(teamUserModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

}
