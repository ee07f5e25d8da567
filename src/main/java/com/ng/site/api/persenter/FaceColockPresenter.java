/*
 * Serves the screen bound to FaceColockContract.View with three GET calls: geofences for a site's
 * teams, a team's users with children, and one team's attendance detail for a project. Each call
 * parses the response object's string form with Gson into a bean and hands it to a matching view
 * method, hiding the loading dialog on every outcome. getTeamList can skip showing the dialog. A
 * failed attendance lookup can also blank the dakaTeamId and dakaTeamName values kept in SPUtils.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.FaceColockContract;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

public class FaceColockPresenter implements FaceColockContract.Presenter {
    private FaceColockContract.View view;

    public FaceColockPresenter(FaceColockContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void teamGeofences(String siteId, String teamIds) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        // teamIds is sent as one string, so any list formatting is left to the caller.
        params.put("teamIds", teamIds);
        HttpUtil.get("iot/api/geofence/teamAllGeofence", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                GenFenceModel model = GsonUtils.fromJson(responseObj.toString(), GenFenceModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // A re-login outcome only hides the loading dialog; the view gets no callback.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void getTeamList(String teamId2, String lastUpdateTime, String keyWord, boolean showdialog) {
        // With showdialog false no dialog is opened, yet every callback still calls
        // hideLodingDialog, so the view must accept hiding a dialog that is not shown.
        if (showdialog) {
            view.showLodingDialog();
        }
        RequestParams params = new RequestParams();
        params.put("teamId", teamId2);
        params.put("keyWord", keyWord);
        params.put("lastUpdateTime", lastUpdateTime);
        // Uses the same endpoint, parameters and result bean as
        // FaceLocalMangPresenter.getTeamList.
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                TeamUserFaceModel model = GsonUtils.fromJson(responseObj.toString(), TeamUserFaceModel.class);
                view.successface(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void teamAttendanceDetail(String teamId, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("projectId", projectId);
        HttpUtil.get("wisdom/app/attendance/teamAttendanceDetail/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                KaoQingDaKaModel model = GsonUtils.fromJson(responseObj.toString(), KaoQingDaKaModel.class);
                view.kqSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                // The stored dakaTeamId and dakaTeamName are reset to empty strings only when
                // NetworkUtils reports a connection, so a failure while offline leaves both values
                // in place.
                if (NetworkUtils.isConnected()) {
                    SPUtils.getInstance().put("dakaTeamId", "");
                    SPUtils.getInstance().put("dakaTeamName", "");
                }

                // Here fail runs before the dialog is hidden, the reverse of the order in the
                // other callbacks.
                view.fail(message);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
