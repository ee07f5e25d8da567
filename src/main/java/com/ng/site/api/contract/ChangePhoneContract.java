/*
 * Pairs a View and a Presenter for changing a phone number. code requests a code for a phone and
 * type and is answered by codeSucess. changePhone takes a code with the new number and user id and
 * is answered by Success.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface ChangePhoneContract {

    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(BaseModel baseModel);
        void codeSucess(BaseModel baseModel);

        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        void changePhone( String code, String phone,String userId);

        void code(String phone, String type);

    }

}
