/*
 * Declares one searchUser request by phone alone. The View gets a SearchUserModel through Success
 * or a message through fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SearchUserModel;

public interface SearchUserContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(SearchUserModel searchPersion);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void searchUser(String phone);
    }
}
