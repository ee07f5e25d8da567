/*
 * Pairs a View and a Presenter for listing a project's contractors by project id. The list arrives
 * as a CjUiteListModel through Success, and failures arrive as a string.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CjUiteListModel;

public interface CjUniteListContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(CjUiteListModel presonLIstModel);

        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        void projectContractors(String projectId);

    }

}
