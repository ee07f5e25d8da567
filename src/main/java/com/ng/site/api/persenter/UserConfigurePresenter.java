/*
 * Manages helper auditor settings through several calls. It posts a JSON body to add or edit an
 * entry, deletes an entry by id and loads the authority dictionary. It also queries
 * userHasWaitHandle for a user and sends a user's mass and safe authority ids to a check endpoint.
 * Each method shows the loading dialog, calls HttpUtil and hides the dialog in all callbacks
 * before reporting to UserConfitContract.View. Write calls pass the raw BaseModel to the view,
 * while read calls first parse the response text into a bean with Gson. onFailure reports through
 * view.fail, and FailReLogin only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.UserConfitContract;
import com.ng.site.bean.CheckUserSucessModel;
import com.ng.site.bean.UserConfigAuthorModel;
import com.ng.site.bean.UserHasModel;
import com.ng.site.utils.HttpUtil;

public class UserConfigurePresenter implements UserConfitContract.Presenter{

    private UserConfitContract.View view;
    /**
     * Calls view.setPresenter(this) at construction, so the view and the presenter reference each
     * other.
     */
    public UserConfigurePresenter(UserConfitContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addEdit(String jsonString) {
        view.showLodingDialog();
        // The body is posted exactly as the caller built it, with nothing added.
        HttpUtil.postJson("wisdom/app/helper-auditor/add-edit", jsonString, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // On success the raw BaseModel is handed over without parsing.
                view.success(baseModel);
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
    public void del(String id) {
        view.showLodingDialog();
        // The parameters stay empty because the id goes into the URL path instead, so id 42
        // targets .../del/42.
        RequestParams params = new RequestParams();
        HttpUtil.delete("wisdom/app/helper-auditor/del/" + id, params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.delesucess(baseModel);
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
    public void authority() {
        view.showLodingDialog();
        // No parameters are sent, and the reply is parsed into UserConfigAuthorModel.
        RequestParams params = new RequestParams();
        HttpUtil.get("wisdom/api/wx-hidden/dic/open/authority", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                UserConfigAuthorModel userConfigAuthorModel = GsonUtils.fromJson(responseObj.toString(), UserConfigAuthorModel.class);
                view.UserConfigAuthorSucess(userConfigAuthorModel);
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
    public void userHasWaitHandle(String userId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The userId argument is sent under the key id.
        params.put("id", userId);
        HttpUtil.get("wisdom/app/helper-auditor/userHasWaitHandle", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                UserHasModel userHasModel = GsonUtils.fromJson(responseObj.toString(),UserHasModel.class);
                view.userHasWaitSucess(userHasModel);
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
    public void checkUserEditAuth(String id, String massAuthorityIds, String safeAuthorityIds) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // Both authority id strings are sent as given, together with the user id under the key id,
        // and the reply becomes CheckUserSucessModel.
        params.put("id", id);
        params.put("massAuthorityIds", massAuthorityIds);
        params.put("safeAuthorityIds", safeAuthorityIds);
        HttpUtil.get("wisdom/app/helper-auditor/checkUserEditAuth", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                CheckUserSucessModel checkUserSucessModel = GsonUtils.fromJson(responseObj.toString(),CheckUserSucessModel.class);
                view.checkUserSucess(checkUserSucessModel);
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
