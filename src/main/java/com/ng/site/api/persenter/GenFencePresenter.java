/*
 * Supplies the clock-in card screens with geofence lists, team worker lists and team attendance
 * detail through GET requests. Each reply is parsed with Gson into a model and handed to its own
 * view callback. getTeamList and getTeamListChange send identical requests and differ only in
 * callback, successface versus successfaceChange, so the view can tell which action asked. The
 * attendance request shares state with the rest of the app through SPUtils: if it fails while the
 * device is online, it blanks the stored dakaTeamId and dakaTeamName. Every outcome hides the
 * loading dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.GenFenceContract;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

/**
 * 生物识别设置
 */
public class GenFencePresenter implements GenFenceContract.Presenter {

    /**
     * One view receives the results of all four request kinds.
     */
    private GenFenceContract.View view;

    public GenFencePresenter(GenFenceContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 上下班卡 获取全部围栏列表 新增定位卡
     * 上下班卡获取考勤班组未打卡
     */
    @Override
    public void teamGeofences(String siteId, String teamIds) {
        // Shown without checking any flag, unlike the two team-list methods.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("teamIds", teamIds);
        HttpUtil.get("iot/api/geofence/teamAllGeofence", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                // Hiding before parsing means a malformed body does not leave the dialog on
                // screen.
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
                view.hideLodingDialog();
            }
        });

    }

    /**
     * 上下班卡 定位卡新增获取工人列表
     */
    @Override
    public void getTeamList(String teamId, String lastUpdateTime, String keyWord, boolean isHand) {
        // When isHand is false the request runs without a dialog, though each callback still calls
        // hideLodingDialog.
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
     * 上下班卡 定位卡新增获取工人列表  更改定位卡左下角定位地址
     */
    @Override
    public void getTeamListChange(String teamId, String lastUpdateTime, String keyWord, boolean isHand) {
        if (isHand) {
            view.showLodingDialog();
        }
        // Same endpoint and parameters as getTeamList; only the success callback below differs.
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);
        params.put("lastUpdateTime", lastUpdateTime);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                TeamUserFaceModel teamUserModel = GsonUtils.fromJson(responseObj.toString(), TeamUserFaceModel.class);
                // Delivered to successfaceChange instead of successface, which is the only
                // difference from getTeamList.
                view.successfaceChange(teamUserModel);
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
     * 上下班卡 获取班组考勤详情
     */
    @Override
    public void teamAttendanceDetail(String teamId, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("projectId", projectId);
        HttpUtil.get("wisdom/app/attendance/teamAttendanceDetail/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                KaoQingDaKaModel kqModel = GsonUtils.fromJson(responseObj.toString(), KaoQingDaKaModel.class);
                view.kqSuccess(kqModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                // 有网络时请求失败，清除缓存的打卡班组
                if (NetworkUtils.isConnected()) {
                    SPUtils.getInstance().put("dakaTeamId", "");
                    SPUtils.getInstance().put("dakaTeamName", "");
                }
                // The reason reaches the view before the dialog is hidden, the reverse of the
                // order in the other handlers.
                view.fail(reasonObj);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                // A re-login response hides the dialog but keeps the stored team values as they
                // are.
                view.hideLodingDialog();
            }
        });

    }

}
