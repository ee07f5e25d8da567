/*
 * Loads one admin user role by its userRoleId with a GET, showing the view's loading dialog while
 * the request runs. On success the payload is parsed with Gson into EditManageModel for
 * view.Success. On failure the reason goes to view.fail, and a re-login signal only hides the
 * dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditManageContract;
import com.ng.site.bean.EditManageModel;
import com.ng.site.utils.HttpUtil;

public class EditManagePresenter implements EditManageContract.Presenter {
    /**
     * The view is bound in the constructor and gets the dialog toggles and the role result.
     */
    private EditManageContract.View view;

    /**
     * Keeps the view and registers this presenter with it through setPresenter.
     */
    public EditManagePresenter(EditManageContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void rolInfo(String userRoleId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("userRoleId", userRoleId);
        HttpUtil.get("wisdom/app/admin-user-role/info/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Turns the payload back into a string and parses it as EditManageModel.
                EditManageModel model = GsonUtils.fromJson(o.toString(), EditManageModel.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
