/*
 * Declares one Banklist request with no arguments. The View receives a SuoSuBackListModel through
 * success or a message through fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SuoSuBackListModel;

public interface SuoSuBankListContract {
    interface View extends BaseView<Presenter> {

        void success(SuoSuBackListModel suoSuBackListModel);
        void fail(String msg);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void Banklist();
    }
}
