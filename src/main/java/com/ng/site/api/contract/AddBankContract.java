/*
 * Pairs a View and a Presenter for adding a bank account. The Presenter's request methods return
 * void, so any result reaches the screen only through the View's success, backSucess or fail
 * callbacks.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.BackModel;

public interface AddBankContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(BaseModel baseModel);

        void fail(String errorMsg);
        void backSucess(BackModel model);
    }

    interface Presenter extends BasePresenter {
        void addBank(String userId, String bankAccount, String accountName,
                     String openingBank, String branch,String payment);

        /**
         * Needs only a user id. addBank, by contrast, sends every account field, including
         * payment, as its own string.
         */
        void  getBank( String userId);
    }

}
