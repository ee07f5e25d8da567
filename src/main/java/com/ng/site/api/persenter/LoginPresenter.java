/*
 * Drives the phone-code login flow. sendCode posts the phone number to request a verification
 * code. login then posts the phone and that code and parses the reply into LoginModel. Both use
 * the same view and hide its loading dialog on success or failure. Failures are reported through
 * different callbacks: fail for login and sendFaile for the code request.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.LoginContract;
import com.ng.site.bean.LoginModel;
import com.ng.site.utils.HttpUtil;

public class LoginPresenter implements LoginContract.Presenter{
    private LoginContract.View view;
    public LoginPresenter(LoginContract.View view) {
        this.view=view;
        this.view.setPresenter(this);
    }

    /**
     * 登录
     *
     * @param phone
     * @param codeStr
     */
    @Override
    public void login(String phone, String codeStr) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("phone",phone);
        // The code is sent under the key verificationCode, not under the argument's name.
        params.put("verificationCode",codeStr);
        HttpUtil.post("wisdom/app/admin-user/open/login/v2", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
               view.hideLodingDialog();
                LoginModel userModel = GsonUtils.fromJson(responseObj.toString(), LoginModel.class);
               view.LoginSuccess(userModel);
            }

            @Override
            public void onFailure(String msg) {
               view.hideLodingDialog();
               view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                 // A rejected token during login closes the dialog and reports a fixed
                 // invalid-token message through fail.
                 view.fail("令牌无效");
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    @Override
    public void sendCode(String phone) {
         view.showLodingDialog();
         RequestParams params=new RequestParams();
         params.put("phone",phone);
         HttpUtil.post("wisdom/app/admin-user/open/login/sendCode/v1", params, new DisposeDataListener() {
             @Override
             public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                view.SendCodeSuccess(model);
             }

             @Override
             public void onFailure(String msg) {
                view.hideLodingDialog();
                // Code-request failures go to sendFaile so the view can tell them apart from login
                // failures.
                view.sendFaile(msg);
             }

             @Override
             public void FailReLogin() {

             }
         });
    }
}
