/*
 * Contract for finishing registration: sendCode and register each take a single string. The View
 * has two failure callbacks, sendFail and fail, beside SendSuccess with a BaseModel and
 * registSuccess with a RegisterSucessModel.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.RegisterSucessModel;

public interface FinshRegisterContract {
    interface Presenter extends BasePresenter {
        void sendCode(String code);
        void register(String cs);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void  registSuccess(RegisterSucessModel code);
        void SendSuccess(BaseModel code);
        void fail(String vode);
        void sendFail(String vode);
    }
}
