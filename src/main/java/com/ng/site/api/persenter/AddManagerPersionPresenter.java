/*
 * Posts a JSON body to add an admin user. Each of the three callbacks only hides the loading
 * dialog, so the view never learns whether the request succeeded, failed or needs a re-login.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.api.contract.AddManagerPersionContract;
import com.ng.site.utils.HttpUtil;

public class AddManagerPersionPresenter implements AddManagerPersionContract.Presenter {

    private AddManagerPersionContract.View view;

    public AddManagerPersionPresenter(AddManagerPersionContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addAdminUser(String json) {
        view.showLodingDialog();
        // The JSON string is sent unchanged; the caller builds it.
        HttpUtil.postJson("wisdom/app/admin-user-role/addAdminUser/v1", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                // Both the payload and the BaseModel are dropped here, and onFailure drops the
                // error text as well.
                view.hideLodingDialog();
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
