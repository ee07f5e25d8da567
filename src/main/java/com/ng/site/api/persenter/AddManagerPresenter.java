/*
 * Requests the roles of a project by posting its projectId as a form parameter. The callbacks only
 * hide the loading dialog, so no role data or error reaches the view through this presenter.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddManagerContract;
import com.ng.site.utils.HttpUtil;

public class AddManagerPresenter implements AddManagerContract.Presenter {
    private AddManagerContract.View view;

    public AddManagerPresenter(AddManagerContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void projectRoles(String projectId) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("projectId", projectId);
        // The request is a POST even though it only reads roles, and the payload o is not parsed.
        HttpUtil.post("wisdom/app/admin-user-role/projectRoles/v1", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
            }

            @Override
            public void onFailure(String error) {
                // The error string is discarded; unlike most presenters here, fail is not called.
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
