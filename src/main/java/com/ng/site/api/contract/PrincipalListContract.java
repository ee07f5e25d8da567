/*
 * Declares one paged teamUser query by teamId and name, with page and eachPageSize as ints.
 * Results come back as a UserModel through Success.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserModel;

public interface PrincipalListContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(UserModel userModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void teamUser(String teamId, int page, int eachPageSize, String name);
    }
}
