/*
 * Fetches the data behind the attendance clock-in screen: a team's attendance detail, the
 * geofences of the given teams, a page of teams and the project geofence. Each request builds
 * query parameters in RequestParams, issues a GET through HttpUtil and parses the reply with Gson
 * into a bean. Each bean goes to its own view callback, so the view can tell which request
 * finished. The only shared state is the view bound in the constructor. A failed detail request
 * made while online also resets the saved clock-in team in SPUtils.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.KaoQingDaKaContract;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.utils.HttpUtil;

/**
 * Holds only the view reference, which every listener below reads when a response or failure
 * arrives.
 */
public class KaoQingDaKaPresenter implements KaoQingDaKaContract.Presenter {
    private KaoQingDaKaContract.View view;
    public KaoQingDaKaPresenter(KaoQingDaKaContract.View view) {
        this.view = view;
        // Registering itself with the view lets the view call these request methods as soon as
        // construction ends.
        this.view.setPresenter(this);
    }

    /**
     * 团队考勤详情
     * @param teamId
     * @param projectId
     */
    @Override
    public void teamAttendanceDetail(String teamId,String projectId) {
        // The dialog opened here is closed in all three listener outcomes below, so every exit
        // from this request hides it.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId",teamId);
        params.put("projectId",projectId);
         HttpUtil.get("wisdom/app/attendance/teamAttendanceDetail/v1", params, new DisposeDataListener() {
                     @Override
                     public void onSuccess(Object responseObj, BaseModel model) {
                        view.hideLodingDialog();
                         // Parses the string form of the raw response with Gson into the detail
                         // bean before the view sees it.
                         KaoQingDaKaModel userModel = GsonUtils.fromJson(responseObj.toString(), KaoQingDaKaModel.class);
                        view.Success(userModel);
                     }

                     @Override
                     public void onFailure(String msg) {
                         // 网络正常时请求失败，清除保存的打卡班组
                         if (NetworkUtils.isConnected()){
                             SPUtils.getInstance().put("dakaTeamId","");
                             SPUtils.getInstance().put("dakaTeamName","");
                         }
                         view.fail(msg);
                        view.hideLodingDialog();
                     }

                     @Override
                     public void FailReLogin() {
                         view.hideLodingDialog();
                     }
                 });
    }

    /**
     * 团队围栏信息
     * @param siteId
     * @param teamIds
     */
    @Override
    public void teamGeofences(String siteId, String teamIds) {
        RequestParams params=new RequestParams();
        params.put("siteId",siteId);
        params.put("teamIds",teamIds);
        // Targets the geofence path rather than the wisdom/app paths used by the other requests.
        // The parsed GenFenceModel goes to genfesesuccess.
        HttpUtil.get("iot/api/geofence/teamAllGeofence", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
               view.hideLodingDialog();
                GenFenceModel userModel = GsonUtils.fromJson(responseObj.toString(), GenFenceModel.class);
               view.genfesesuccess(userModel);
            }

            @Override
            public void onFailure(String msg) {
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
            }
        });
    }

    /**
     * 团队
     */
    @Override
    public void teamPage(String projectId,String parentId, int current, int size) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("parentId",parentId);
        // Page number and size go out as decimal strings, so current 2 and size 20 become "2" and
        // "20".
        params.put("current",current+"");
        params.put("size",size+"");
        HttpUtil.get("wisdom/app/admin-user-role/teamPage/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                // Team pages are delivered through TeamSuccess rather than Success, which carries
                // the attendance detail.
                MailPermiModel userModel = GsonUtils.fromJson(responseObj.toString(), MailPermiModel.class);
                view.TeamSuccess(userModel);
            }

            @Override
            public void onFailure(String msg) {
                view.fail(msg);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * 获取项目围栏信息
     *
     * @param siteId
     */
    @Override
    public void isktwl(String siteId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId",siteId);
        // Asks only for the project-level geofence of siteId, and the view receives it through
        // isktSucess.
        HttpUtil.get("iot/api/geofence/projectGeofence", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                IsKaitongWeiModel userModel = GsonUtils.fromJson(responseObj.toString(), IsKaitongWeiModel.class);
                view.isktSucess(userModel);
            }

            @Override
            public void onFailure(String msg) {
                view.fail(msg);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }


}
