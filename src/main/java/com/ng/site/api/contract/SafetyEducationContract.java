/*
 * Declares one usetranlist request whose projectId, page and pageSize are all Strings. The list
 * comes back as a SafetyEducationListModel through Success, or a message comes back through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SafetyEducationListModel;

public interface SafetyEducationContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(SafetyEducationListModel list);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void usetranlist( String projectId, String page, String pageSize);
    }
}
