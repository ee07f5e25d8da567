/*
 * Pairs a View and a Presenter for adding an admin user by id. It answers with the same
 * AuthorityModel type that role loading uses, through Success, or with an error string.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.AuthorityModel;

public interface AddManagerPersionContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(AuthorityModel authorityModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void  addAdminUser(String userId);

    }

}
