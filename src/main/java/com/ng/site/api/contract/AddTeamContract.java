/*
 * Pairs a View and a Presenter for creating a team under a project with a user and a role. The
 * request reports back through Success with a BaseModel, or through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface AddTeamContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(BaseModel baseModel);
        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        void addTeam(String name,
                           String projectId,
                           String userId,
                           String roleId
        );

    }

}
