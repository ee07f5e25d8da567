/*
 * Declares a single jobType request with no arguments. A ZuoYeModel comes back through Success or
 * a message through fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ZuoYeModel;

public interface ManagerContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(ZuoYeModel zuoYeModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void jobType();
    }
}
