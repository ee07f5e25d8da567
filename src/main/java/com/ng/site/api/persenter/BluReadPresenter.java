/*
 * Searches users by a keyword and adds users from a prepared JSON body. searchUser follows the
 * show-dialog, request, hide-dialog pattern and parses the reply into SearchUserModel. addUser
 * posts the given JSON string as it is, without a dialog, and only a failure reaches the view.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.BluReadContract;
import com.ng.site.bean.SearchUserModel;
import com.ng.site.utils.HttpUtil;

public class BluReadPresenter implements BluReadContract.Presenter {

    private  BluReadContract.View view;

    public BluReadPresenter( BluReadContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void searchUser(String phone) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The phone argument is sent under the keyword key, so the search endpoint receives it as
        // its keyword.
        params.put("keyword", phone);
        HttpUtil.get("wisdom/app/user/search/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                SearchUserModel searchUserModel = GsonUtils.fromJson(o.toString(), SearchUserModel.class);
                view.Success(searchUserModel);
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
    public void addUser(String json) {
        // The json string is passed to HttpUtil.postJson unchanged, so the caller must build the
        // full request body. Success and re-login do nothing, so the caller gets no confirmation
        // through the view.
        HttpUtil.postJson("wisdom/app/user/addUser/v1", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {

            }

            @Override
            public void onFailure(String message) {
                view.fail(message);
            }

            @Override
            public void FailReLogin() {

            }
        });
    }
}
