/*
 * Lists device drivers for a project and device type, and deletes a driver by id. Both requests
 * show the loading dialog and hide it in every callback. Unlike the contract presenters, a relogin
 * signal here also calls view.relogin. The list is parsed into DiverListModel for DiverSuccess,
 * and a deletion reports its BaseModel to deleteSucess.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DiverListContract;
import com.ng.site.bean.DiverListModel;
import com.ng.site.utils.HttpUtil;

public class DiverListPresenter implements DiverListContract.Presenter{
    private DiverListContract.View view;

    public DiverListPresenter(DiverListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void deviceDriver(String projectId, String deviceType) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("deviceType",deviceType);
        HttpUtil.get("iot/api/deviceDriver/list", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                // The dialog is hidden before relogin is called, so it is already closed when the
                // view reacts.
                view.relogin();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson parses the response text into DiverListModel, which DiverSuccess receives.
                DiverListModel model= GsonUtils.fromJson(responseObj.toString(),DiverListModel.class);
                view.DiverSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }

    @Override
    public void deleteDiver(String id) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("id",id);
        // Deletion goes through HttpUtil.post with the id as its single parameter, and the relogin
        // branch below matches the list request.
        HttpUtil.post("iot/api/deviceDriver/delete", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.relogin();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Only the BaseModel is passed on, because this branch parses no result.
                view.deleteSucess(baseModel);

            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
