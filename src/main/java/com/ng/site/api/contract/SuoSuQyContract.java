/*
 * Declares the view and presenter pair for one screen: projectContractors takes a project id, and
 * the view takes a SouSuQyModel, a failure message, or loading-dialog toggles.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SouSuQyModel;

public interface SuoSuQyContract   {
    interface View extends BaseView<Presenter> {
        void Success(SouSuQyModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void projectContractors(String projectId);
    }
}
