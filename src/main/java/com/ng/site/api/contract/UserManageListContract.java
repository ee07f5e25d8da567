/*
 * Declares the view and presenter pair for a paged user list: helperauditor takes an id plus page
 * number and size as strings, and the view takes a UserManageListModel or a failure message.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserManageListModel;

public interface UserManageListContract {
    interface View extends BaseView<Presenter> {
        void Success(UserManageListModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void helperauditor(String id, String pageNum, String pageSize);
    }
}
