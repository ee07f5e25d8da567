/*
 * Pairs a View and a Presenter for loading a project's roles by project id. The View gets an
 * AuthorityModel through Success, or a message through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.AuthorityModel;

public interface AddManagerContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(AuthorityModel presonLIstModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void  projectRoles(String projectId);

    }

}
