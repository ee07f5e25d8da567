/*
 * Pairs a View and a Presenter for a contract content screen. The View has two result callbacks,
 * success with a ContractContentModel and submitsuccess with a BaseModel, plus fail. The Presenter
 * has two requests, a save keyed by one string and a content fetch by project and contract id.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ContractContentModel;

public interface ContractPerfectContract {

    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(ContractContentModel baseModel);

        void submitsuccess(BaseModel baseModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void saveRedisPage(String key);
        void getContractContent(String projectId,String contractId);
    }

}
