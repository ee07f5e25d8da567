/*
 * Pairs a View and a Presenter for searching for and adding a user by phone. Success, which takes
 * a SearchUserModel, is the only result callback, so addUser has no callback of its own.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SearchUserModel;

public interface BluReadContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(SearchUserModel searchUserModel);

        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        void searchUser(String phone);
        void addUser(String phone);

    }

}
