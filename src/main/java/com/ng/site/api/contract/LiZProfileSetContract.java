/*
 * Pairs a View of result callbacks with a Presenter of two userId requests, entryTeam and getById.
 * BaseView is typed to this Presenter, and userInfo receives a UserDetailModel.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserDetailModel;

public interface LiZProfileSetContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void entrySucess(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
        void userInfo(UserDetailModel baseModel);
    }
    interface Presenter extends BasePresenter {
        void entryTeam(String userId);
        void getById(String userId);
    }
}
