/*
 * Declares a geHhelperContent request keyed by a typeid string. It is answered through success
 * with a QualitySafeBean or through fail with a message.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.QualitySafeBean;

public interface QualitysafetyContract {

    interface View extends BaseView<Presenter>{
        void success(QualitySafeBean list);

        void fail(String msg);

        void hideLodingDialog();

        void showLodingDialog();


    }

    interface Presenter extends BasePresenter{

        void geHhelperContent( String typeid);
    }

}
