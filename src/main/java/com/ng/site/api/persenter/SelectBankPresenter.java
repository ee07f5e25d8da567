/*
 * Lists a user's bank records for a project, deletes one record by id, and binds a record to a
 * project, all through GET requests that report to one view. Each call shows the loading dialog
 * first and hides it in every callback. All three send failures to the shared view.fail, while
 * each success has its own view method.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SelectBankContract;
import com.ng.site.bean.UserBankModel;
import com.ng.site.utils.HttpUtil;

public class SelectBankPresenter implements SelectBankContract.Presenter {


    private SelectBankContract.View view;

    public SelectBankPresenter(SelectBankContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getUserBankList(String projectUserId, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The projectUserId argument is sent under the key "userId".
        params.put("userId", projectUserId);
        params.put("projectId", projectId);
        HttpUtil.get("wisdom/api/user-bank/list", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The list response is parsed into UserBankModel before it reaches view.success.
                UserBankModel model = GsonUtils.fromJson(responseObj.toString(), UserBankModel.class);
                view.success(model);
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

    @Override
    public void delete(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The delete is sent as a GET with the id as a query parameter. On success, the callback's
        // own BaseModel is passed on without parsing responseObj.
        HttpUtil.get("wisdom/api/user-bank/delete", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.deleteSucess(baseModel);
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

    @Override
    public void addpersion(String userId, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The userId argument goes out under the key "id", the same key delete uses for a record
        // id, together with projectId for the bind.
        params.put("id", userId);
        params.put("projectId", projectId);
        HttpUtil.get("wisdom/api/user-bank/bind", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Unlike delete, the bind response is parsed again from responseObj into a new
                // BaseModel instead of using the one the callback provides.
                BaseModel model = GsonUtils.fromJson(responseObj.toString(), BaseModel.class);
                view.addpersoinSuccess(model);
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
