/*
 * Supplies the workbench screen with four independent requests: a page of the user's projects, the
 * operations the user may perform in a project, a geofence lookup for a site, and a team's
 * attendance detail. Each call shows the loading dialog, issues a GET through HttpUtil, parses the
 * reply with Gson into its own model and routes it to a matching view callback, while failures go
 * to view.fail. Only the project list and operations calls answer FailReLogin by asking the view
 * to log in again; the others just close the dialog. The attendance call also writes to SPUtils
 * storage when it fails.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.WorkBenchContract;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.SiteListModel;
import com.ng.site.bean.WorkBenchPermiModel;
import com.ng.site.utils.HttpUtil;

public class WorkBenchPresenter implements WorkBenchContract.Presenter {
    private WorkBenchContract.View view;
    public WorkBenchPresenter(WorkBenchContract.View view){
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void pageMyQiyeSites(String current, String size) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("current",current);
        params.put("size",size);
        HttpUtil.get("wisdom/app/project/pageMyProjects/v1",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SiteListModel siteListModel= GsonUtils.fromJson(responseObj.toString(), SiteListModel.class);
                view.siteListSuccess(siteListModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                // Hiding the dialog before reLogin means the view can move to login without a
                // loading dialog left open.
                view.hideLodingDialog();
                view.reLogin();
            }
        });
    }

    @Override
    public void myOperations(String projectId,String operationType,String onlyShowSelect) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("operationType",operationType);
        params.put("onlyShowSelect",onlyShowSelect);
        // Same endpoint as WorkBenchPermilPresenter.projectRoles, but here operationType selects
        // the list instead of userRoleId.
        HttpUtil.get("wisdom/app/admin-user-operation/userOperations/v1",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                WorkBenchPermiModel workBenchPermiModel= GsonUtils.fromJson(responseObj.toString(), WorkBenchPermiModel.class);
                view.workOptionsSucess(workBenchPermiModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.reLogin();
            }
        });
    }


    @Override
    public void isktwl(String siteId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId",siteId);
        HttpUtil.get("iot/api/geofence/projectGeofence",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                IsKaitongWeiModel isKaitongWeiModel= GsonUtils.fromJson(responseObj.toString(),IsKaitongWeiModel.class);
                view.isktSucess(isKaitongWeiModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                // In this callback, fail is reported before the dialog is hidden, and FailReLogin
                // below does not call reLogin.
                view.fail(reasonObj);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();

            }
        });
    }

    @Override
    public void teamAttendanceDetail(String teamId,String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId",teamId);
        params.put("projectId",projectId);
        // teamId and projectId are sent as query parameters, and the parsed KaoQingDaKaModel goes
        // to the generic Success callback rather than a named one.
        HttpUtil.get("wisdom/app/attendance/teamAttendanceDetail/v1",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                KaoQingDaKaModel kaoQingDaKaModel= GsonUtils.fromJson(responseObj.toString(),KaoQingDaKaModel.class);
                view.Success(kaoQingDaKaModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                // A failure while the device reports a connection stores empty strings under
                // dakaTeamId and dakaTeamName, so later readers see no saved team. When offline,
                // the stored team is kept, so an offline failure does not discard it.
                if(NetworkUtils.isConnected()){//有网络
                    SPUtils.getInstance().put("dakaTeamId","");
                    SPUtils.getInstance().put("dakaTeamName","");
                }
                view.fail(reasonObj);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
