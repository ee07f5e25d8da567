/*
 * Declares the view and presenter pair for a single workType request that takes no arguments; its
 * view takes a ZuoYeModel or a failure message.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ZuoYeModel;

public interface ZuoYeContract {
    interface View extends BaseView<Presenter> {
        void Success(ZuoYeModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void workType();
    }
}
