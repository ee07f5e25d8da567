/*
 * Declares three requests, deleteTeamUser, departure and getById, each taking a teamId string. The
 * View has BaseModel callbacks deleSucess and departureSucess, plus userInfo, which takes a
 * UserDetailModel.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserDetailModel;

public interface ProfileSetContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void deleSucess(BaseModel baseModel);
        void departureSucess(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
        void userInfo(UserDetailModel baseModel);
    }
    interface Presenter extends BasePresenter {
        void deleteTeamUser(String teamId);
        void departure(String teamId);
        void getById(String teamId);
    }
}
