/*
 * Pairs a View and a Presenter for a contract list screen. reSignContract has the plain success
 * callback, and personSignerId has personSignerIdSuccess.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.PersoinSigerModel;

public interface ContactListContract {

    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(BaseModel baseModel);



        void fail(String errorMsg);

        /**
         * Receives projectId and userId along with the model, so the View does not have to keep
         * them from the request. The request itself passes a teamId and no userId.
         */
        void personSignerIdSuccess(PersoinSigerModel model,String projectId,String userId);
    }

    interface Presenter extends BasePresenter {
        /**
         * 签约
         *
         * @param contractId
         * */
        void reSignContract(String contractId);
        void personSignerId(String userType,String projectId,String teamId);
    }

}
