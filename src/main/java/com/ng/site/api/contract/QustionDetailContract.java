/*
 * Declares a gethelperDetail request keyed by a typeid string. success receives a
 * QustionDetailModel and fail receives an error message, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.QustionDetailModel;

public interface QustionDetailContract {

    interface View extends BaseView<Presenter>{
        void success(QustionDetailModel list);

        void fail(String msg);

        void hideLodingDialog();

        void showLodingDialog();


    }

    interface Presenter extends BasePresenter{

        void gethelperDetail( String typeid);
    }
}
