/*
 * Declares the callbacks and requests for logging in: login takes a name and a password, and
 * sendCode takes only the name.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.LoginModel;

public interface LoginContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void LoginSuccess(LoginModel loginModel);
        void SendCodeSuccess(BaseModel model);
        /**
         * This is kept apart from fail, so a View can handle a failed sendCode separately from
         * other failures.
         */
        void sendFaile(String msg);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void login(String name, String pwd);
        void sendCode(String name);
    }
}
