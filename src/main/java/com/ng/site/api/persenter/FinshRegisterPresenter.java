/*
 * Drives registration. sendCode posts the phone number as form parameters to request a
 * verification code. register posts a JSON body built by the caller to submit the completed
 * profile and parses the reply into a RegisterSucessModel. Each request shows the loading dialog
 * first and hides it on success, failure or re-login. Code-sending failures go to sendFail and
 * registration failures go to fail, so the view handles them separately.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.FinshRegisterContract;
import com.ng.site.bean.RegisterSucessModel;
import com.ng.site.utils.HttpUtil;

/**
 * 完善注册资料
 * <p>
 * 验证码
 */
public class FinshRegisterPresenter implements FinshRegisterContract.Presenter {
    private FinshRegisterContract.View view;

    public FinshRegisterPresenter(FinshRegisterContract.View view) {
        this.view = view;
        // The view must be registered here before it calls sendCode or register.
        view.setPresenter(this);
    }

    /**
     * 注册发送验证码
     */
    @Override
    public void sendCode(String phone) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.post("wisdom/app/admin-user/open/register/sendCode/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                // Only the BaseModel wrapper is passed on; the response body itself is not parsed
                // here.
                view.SendSuccess(model);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.sendFail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * 注册完善资料
     */
    @Override
    public void register(String json) {
        view.showLodingDialog();
        // json is sent as the raw request body through postJson, so the caller serialises the
        // registration form before calling.
        HttpUtil.postJson("wisdom/app/admin-user/open/register/v1", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                RegisterSucessModel registerModel = GsonUtils.fromJson(responseObj.toString(), RegisterSucessModel.class);
                view.registSuccess(registerModel);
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
