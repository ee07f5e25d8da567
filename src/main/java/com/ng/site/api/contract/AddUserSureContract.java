/*
 * Pairs a View and a Presenter for adding a user to a team. getById loads the user, whose details
 * reach userInfo as a UserDetailModel. addTeamUser posts the membership and is answered through
 * Success or fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserDetailModel;

public interface AddUserSureContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(BaseModel baseModel);
        void fail(String errorMsg);
        void userInfo(UserDetailModel model);

    }

    interface Presenter extends BasePresenter {
        /**
         * All six arguments are strings in a fixed order, so swapped ids compile without error.
         */
        void addTeamUser(String teamId,
                                 String userId,
                                 String roleId,
                                 String postId,
                                 String vipMail,
                                 String projectId
        );

        void getById(
                       String userId
        );


    }

}
