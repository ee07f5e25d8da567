/*
 * Drives a face-based login screen with two independent requests. faceLogin posts a face image
 * with a phone number and parses the reply into LoginSucessModel. contactus fetches contact
 * information by phone and type into ContactusModel. Both use the view set at construction and
 * follow the same order: show the loading dialog, send, then hide the dialog in the listener
 * before any result or failure message reaches the view.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.BaiduFaceLoginContract;
import com.ng.site.bean.ContactusModel;
import com.ng.site.bean.LoginSucessModel;
import com.ng.site.utils.HttpUtil;

public class BaiduFaceLoginPresenter implements BaiduFaceLoginContract.Presenter {
    private BaiduFaceLoginContract.View view;

    public BaiduFaceLoginPresenter(BaiduFaceLoginContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void faceLogin(String base64, String phone) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("faceImg", base64);
        params.put("phone", phone);
        // The success body reaches the view only after parsing into LoginSucessModel; what is done
        // with the login data is left to the view.
        HttpUtil.post("wisdom/app/admin-user/open/faceLogin/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                LoginSucessModel loginSucessModel = GsonUtils.fromJson(o.toString(), LoginSucessModel.class);
                view.success(loginSucessModel);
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
    public void contactus(String phone, String type) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("phone", phone);
        // The reply goes to contactusSucess rather than success, so the view can tell the two
        // kinds of reply apart even though both share one fail method.
        HttpUtil.get("wisdom/open/common/contactus", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                ContactusModel contactusModel = GsonUtils.fromJson(o.toString(), ContactusModel.class);
                view.contactusSucess(contactusModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // Re-login only hides the dialog; fail is not called.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
