/*
 * Declares myTeams and myUserView, both scoped by a teamId plus boolean flags. Success takes a
 * TeamUserModel, userSucess takes a UserMailModel, and relogin takes no arguments.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.bean.UserMailModel;

public interface MailListContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(TeamUserModel teamUserModel);
        void userSucess(UserMailModel userMailModel);
        void hideLodingDialog();
        void showLodingDialog();
        void relogin();
    }
    interface Presenter extends BasePresenter {
        /**
         * flag, isDriver and isLeader are separate booleans, so callers set each one on its own.
         */
        void myTeams(String teamId, String userId, boolean flag, boolean isDriver, boolean isLeader);
        void myUserView(String teamId,boolean isBoss,boolean isLeader);
    }
}
