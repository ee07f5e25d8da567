/*
 * Declares the view and presenter pair for configuring a user's authority: the presenter has five
 * calls (delete, save an add or edit, list authorities, check edit rights in a project, check
 * waiting items), and the view has five result callbacks.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CheckUserSucessModel;
import com.ng.site.bean.UserConfigAuthorModel;
import com.ng.site.bean.UserHasModel;

public interface UserConfitContract {
    interface View extends BaseView<Presenter> {
        void checkUserSucess(CheckUserSucessModel data);
        void UserConfigAuthorSucess(UserConfigAuthorModel data);
        void userHasWaitSucess(UserHasModel data);
        void delesucess(BaseModel data);
        void success(BaseModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void del(String uerId);

        /**
         * Takes the whole request body as one JSON string, while every other call here takes
         * separate fields.
         */
        void addEdit(String json);

        void authority();

        void checkUserEditAuth(String userId, String projectId, String authorityId);

        void userHasWaitHandle(String userId);
    }
}
