/*
 * Loads a user's details by userId and enrolls a team member through entryTeam, each with one HTTP
 * call whose result goes back to the bound view. getById uses a GET and parses the reply into
 * UserDetailModel. entryTeam sends a form POST with teamUserId and forwards only the BaseModel.
 * Every outcome of both requests hides the loading dialog opened at the start.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.LiZProfileSetContract;
import com.ng.site.bean.UserDetailModel;
import com.ng.site.utils.HttpUtil;

public class LiZProfileSetPresenter implements LiZProfileSetContract.Presenter {
    private LiZProfileSetContract.View view;
    public LiZProfileSetPresenter(LiZProfileSetContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 根据userId查询用户
     * @param userId
     */
    @Override
    public void getById(String userId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        HttpUtil.get("wisdom/app/user/getById/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                // The string form of the response is parsed with Gson, so userInfo receives a
                // typed bean rather than raw JSON.
                UserDetailModel userModel = GsonUtils.fromJson(responseObj.toString(), UserDetailModel.class);
                view.userInfo(userModel);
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

    /**
     * 入职
     * @param teamUserId
     */
    @Override
    public void entryTeam(String teamUserId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamUserId",teamUserId);
        // Sent as a POST with teamUserId as its only parameter. Success carries no parsed payload,
        // so entrySucess gets the BaseModel as it is.
        HttpUtil.post("wisdom/app/team-user/entryTeam/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                view.entrySucess(model);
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
