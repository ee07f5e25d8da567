/*
 * Pairs a View and a Presenter for signing a contract: looking up a signer id, fetching contract
 * content and re-signing. Several callbacks carry ids such as contractId, projectId, signerId and
 * userId with or in place of a model, so the View has them when each answer arrives.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.PersoinSigerModel;

public interface ContractNoContract {

    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void resuccess(BaseModel baseModel,String contractId,String userId);
        void fail(String errorMsg);

        void personSignerIdSuccess(PersoinSigerModel model,String projectId,String userId,String userType);
        void isqdSucess(String projectId,String teamId,String signerId,String contractId);
        /**
         * Unlike isqdSucess it takes no ids, so it can only signal that the outcome happened.
         */
        void isqd();
    }

    interface Presenter extends BasePresenter {
        /**
         * 签约
         *
         * @param contractId
         * */
        void reSignContract(String contractId,String signerId,String projectId);
        void personSignerId(String userType,String projectId,String teamId,String contractId);
        /**
         * Takes the same projectId, contractId, userType and signerId that the callbacks hand
         * back, plus a flag string.
         */
        void getContractContent(String projectId,String contractId,String userType,String signerId,String flag);
    }

}
