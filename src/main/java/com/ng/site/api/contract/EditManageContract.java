/*
 * Contract that loads role info by id: rolInfo returns void, and the View receives an
 * EditManageModel through Success or a message through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.EditManageModel;

public interface EditManageContract {
    interface Presenter extends BasePresenter {
        void rolInfo(String id);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(EditManageModel error);
        void fail(String error);

    }
}
