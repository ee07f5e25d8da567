/*
 * Changes a user's phone number in two calls. code asks the server to send a verification code for
 * the given phone and user. changePhone then submits the phone, the code received and the user id,
 * so it depends on the first step having run. Each call shows the loading dialog and hides it in
 * every listener callback. Each reports success through its own view method, so the view can tell
 * the steps apart.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ChangePhoneContract;
import com.ng.site.utils.HttpUtil;

public class ChangePhonePresenter implements ChangePhoneContract.Presenter {
    private  ChangePhoneContract.View view;

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void code(String phone, String userid) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("userId", userid);

        HttpUtil.post("wisdom/app/user/sendChangePhoneCode/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // The reply is passed as the raw BaseModel; nothing is parsed.
                view.codeSucess(baseModel);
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
    public void changePhone(String phone, String code, String userid) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // This code pairs with the phone and userId used in the earlier code request.
        params.put("code", code);
        params.put("userId", userid);

        HttpUtil.post("wisdom//app/user/changePhone/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.Success(baseModel);

            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);

            }

            // Re-login only hides the dialog; neither Success nor fail is called.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();

            }
        });
    }
}
