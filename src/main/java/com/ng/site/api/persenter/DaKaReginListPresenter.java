/*
 * Serves two calls behind one view: a GET for a paged list of geofences filtered by site and
 * teams, and a JSON POST that looks up team names. Each call parses its response into its own
 * model and calls its own view method, geofencelistModel or teamNameSucess, while errors from both
 * go to fail. The constructor hands the presenter to the view, and each request shows the loading
 * dialog, which every callback hides.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DaKaReginListContract;
import com.ng.site.bean.GenFenceListModel;
import com.ng.site.bean.TeamNameListModel;
import com.ng.site.utils.HttpUtil;

public class DaKaReginListPresenter implements DaKaReginListContract.Presenter{
    private DaKaReginListContract.View view;

    public DaKaReginListPresenter(DaKaReginListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void geofencelist(String siteId, String teamIds, int page, int size) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("siteId",siteId);
        // This method neither splits nor joins teamIds; the caller's string goes out as a single
        // parameter.
        requestParams.put("teamIds",teamIds);
        // This endpoint names the page number page, not current as the other list requests do, so
        // the key must stay as written.
        requestParams.put("page",page+"");
        requestParams.put("size",size+"");
        HttpUtil.get("iot/api/geofence/page", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                GenFenceListModel model= GsonUtils.fromJson(responseObj.toString(),GenFenceListModel.class);
                view.geofencelistModel(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }

    @Override
    public void teamName(String json) {
        view.showLodingDialog();
        // The caller builds the JSON body; this method only forwards json to postJson.
        HttpUtil.postJson("wisdom/app/team/teamNames/v1", json, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson parses the response text into TeamNameListModel, and teamNameSucess
                // receives it.
                TeamNameListModel model= GsonUtils.fromJson(responseObj.toString(),TeamNameListModel.class);
                view.teamNameSucess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
