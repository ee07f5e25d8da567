/*
 * Pairs a View and a Presenter for looking up corporate information by name. The answer arrives as
 * a CjUniteInfoModel through Success, or as an error string. AddCjUniteContract declares the same
 * lookup.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CjUniteInfoModel;

public interface CjUniteContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(CjUniteInfoModel cjUniteInfoModel);

        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        void spiderCorpInfo(String corpName);

    }

}
