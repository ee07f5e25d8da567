/*
 * Searches a project's users by keyword through the device-driver search endpoint, and posts a
 * JSON body to add a driver. The search runs without a loading dialog, and its success and failure
 * callbacks never touch it. addDriver shows the dialog and closes it in each callback. Both
 * requests report errors through the same view.fail, so the view cannot tell from that call which
 * one failed.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SearchDiverListContract;
import com.ng.site.bean.DiverSearchListModel;
import com.ng.site.utils.HttpUtil;

public class SearchDiverListPresenter implements SearchDiverListContract.Presenter {
    private SearchDiverListContract.View view;

    public SearchDiverListPresenter(SearchDiverListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void searchUser(String keyword, String projectId) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("projectId", projectId);
        HttpUtil.get("wisdom/app/team-user/searchDeviceDriver", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                // The response text is parsed into DiverSearchListModel, the same bean that
                // SearchUserConfigListPresenter fills from its project-user search.
                DiverSearchListModel userTeamModel = GsonUtils.fromJson(responseObj.toString(), DiverSearchListModel.class);
                view.Success(userTeamModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void addDriver(String json) {
        view.showLodingDialog();
        HttpUtil.postJson("iot/api/deviceDriver/add", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Success passes the callback's own BaseModel straight to the view instead of
                // parsing responseObj, unlike the search above.
                view.addSucess(baseModel);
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
