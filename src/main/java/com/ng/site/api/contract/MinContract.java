/*
 * Declares userInfo as a request by userId. Success receives a UserInfoModel, fail receives an
 * error message, and loading-dialog hooks sit alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserInfoModel;

public interface MinContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(UserInfoModel userInfoModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void userInfo(String userId);
    }
}
