/*
 * Declares one projecttranlist request whose projectId, page and pageSize are all Strings. The
 * list comes back as a QualitySafeListModel through Success.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.QualitySafeListModel;

public interface QualitySafeListContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(QualitySafeListModel list);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void projecttranlist( String projectId, String page, String pageSize);
    }
}
