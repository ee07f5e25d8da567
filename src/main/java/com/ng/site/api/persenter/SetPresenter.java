/*
 * Wraps the logout request: the constructor keeps the view and hands this presenter back to it
 * through setPresenter. logout sends the token as a query parameter of a GET through HttpUtil.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SetContract;
import com.ng.site.utils.HttpUtil;

/**
 * 描述：设置
 */

public class SetPresenter implements SetContract.Presenter {

    private SetContract.View view;

    /**
     * The view gets this presenter at construction, so each holds a reference to the other.
     */
    public SetPresenter(SetContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void logout(String token) {
        RequestParams params=new RequestParams();
        params.put("token",token);
        HttpUtil.get("wisdom/app/admin-user/logout", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {

            }

            @Override
            public void onFailure(String reasonObj) {

            }

            @Override
            public void FailReLogin() {

            }
        });
    }
}
