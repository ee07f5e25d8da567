/*
 * Declares the view and presenter for registering a site project. The presenter loads the category
 * and state lists, which reach the view through CategorySuccess and StateSuccess, and sends the
 * registration.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CategoryModel;
import com.ng.site.bean.ProjectStateModel;

public interface SiteRegisterContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();
        void hideLodingDialog();
        void CategorySuccess(CategoryModel model);
        void StateSuccess(ProjectStateModel model);
        void fail(String msg);
    }
    interface Presenter extends BasePresenter {
        void projectCategory();
        void projectState();
        /**
         * Every field, including the dates, price and size, is passed as a String.
         */
        void register(String projectName, String projectCategory, String projectType, String projectAddress
                , String projectContacts, String projectContactsPhone, String startDate, String endDate
                , String projectPrice, String projectSize, String projectDescribe);
    }
}
