/*
 * Declares one addUser request keyed by a faceId string. The View receives a UserLuRuModel through
 * Success or a message through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserLuRuModel;

public interface RegisterArcContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(UserLuRuModel userLuRuModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void addUser(String faceId);
    }
}
