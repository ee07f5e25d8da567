/*
 * Pairs a View and a Presenter for logging in with a phone and a code, plus a separate contact
 * request. The login answer arrives as a LoginSucessModel through success, the contact answer
 * through contactusSucess, and both share fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ContactusModel;
import com.ng.site.bean.LoginSucessModel;

public interface BaiduFaceLoginContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(LoginSucessModel baseModel);

        void fail(String errorMsg);
        void contactusSucess(ContactusModel baseModel);
    }

    interface Presenter extends BasePresenter {
        /**
         * 人脸登录
         *
         * @param phone
         * @param code
         * */
        void faceLogin(String phone, String code);
        void contactus(String address, String contactUser);
    }

}
