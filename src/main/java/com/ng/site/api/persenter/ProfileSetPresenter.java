/*
 * Drives a member's profile screen with three separate requests: a GET that loads details by user
 * id, and two POSTs keyed by team-user id that mark a membership departed or delete it. Each
 * method shows the loading dialog, and every callback hides it before reporting. getById parses
 * its body into UserDetailModel. The two POSTs skip parsing and hand the raw BaseModel to the
 * view. A failure forwards its message to view.fail, and a re-login signal only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ProfileSetContract;
import com.ng.site.bean.UserDetailModel;
import com.ng.site.utils.HttpUtil;

public class ProfileSetPresenter implements ProfileSetContract.Presenter {

    private ProfileSetContract.View view;

    public ProfileSetPresenter(ProfileSetContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getById(String userId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        // The lookup is keyed by userId, whereas departure and deleteTeamUser send teamUserId.
        params.put("userId",userId);
        HttpUtil.get("wisdom/app/user/getById/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                UserDetailModel model= GsonUtils.fromJson(object.toString(), UserDetailModel.class);
                view.userInfo(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void departure(String teamUserId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("teamUserId",teamUserId);
        // This is a POST, and its success callback receives no typed model, only the BaseModel
        // envelope.
        HttpUtil.post("wisdom/app/team-user/departure/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The BaseModel is passed as is, so any data or message the view shows must come
                // from it.
                view.departureSucess(baseModel);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void deleteTeamUser(String teamUserId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("teamUserId",teamUserId);
        // Also a POST keyed by teamUserId, with the same callback pattern as departure but a
        // different endpoint.
        HttpUtil.post("wisdom/app/team-user/delete/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // deleSucess receives only the BaseModel; no body is parsed for a delete.
                view.deleSucess(baseModel);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
