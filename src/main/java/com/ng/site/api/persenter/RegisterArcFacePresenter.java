/*
 * Sends a JSON user record to the server and hands the parsed result to its view, keeping a
 * loading dialog up while the request runs. The constructor registers the presenter with the view,
 * so the view can call addUser. Each callback closes the dialog before telling the view the
 * outcome, and a re-login signal only closes it.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.api.contract.RegisterArcContract;
import com.ng.site.bean.UserLuRuModel;
import com.ng.site.utils.HttpUtil;

public class RegisterArcFacePresenter implements RegisterArcContract.Presenter {
    private RegisterArcContract.View view;

    public RegisterArcFacePresenter(RegisterArcContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addUser(String json) {
        view.showLodingDialog();
        HttpUtil.postJson("wisdom/app/user/addUser/v1", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The response object is turned into text with toString and parsed into
                // UserLuRuModel, so the view receives a typed model rather than the raw payload.
                UserLuRuModel userModel = GsonUtils.fromJson(responseObj.toString(), UserLuRuModel.class);
                view.Success(userModel);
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
