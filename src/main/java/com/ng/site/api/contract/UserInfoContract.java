/*
 * Declares the view and presenter pair for one team user's details: geTeamUserDetail takes a user
 * id, updateWorkTypeOrJobType sets work and job type ids for a user within a project, and the view
 * takes a TeamUserDetailModel or the update's BaseModel.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamUserDetailModel;

public interface UserInfoContract {
    interface View extends BaseView<Presenter> {
        void userInfo(TeamUserDetailModel data);
        void updateWorkSucess(BaseModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void updateWorkTypeOrJobType(String userId, String projectId, String typeId, String jobTypeId);

        void geTeamUserDetail(String userId);
    }
}
