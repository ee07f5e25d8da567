/*
 * Declares the view and presenter pair for team members. The presenter can add a user to a team or
 * fetch a paged, filtered team-user list. The view takes a TeamUserModel, a BaseModel for the add,
 * a failure message, or loading-dialog toggles.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamUserModel;

public interface TeamContract {
    interface View extends BaseView<Presenter> {
        void teamUserSucess(TeamUserModel data);
        void addSucess(BaseModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void addTeam(String teamId, String userId, String projectId, String teamName);

        void myTeamView(String userId, String keyword, String status, boolean configFlag, boolean approveFlag, boolean orderFlag, boolean sortFlag, int pageNum, int pageSize, String projectId, boolean reverse);
    }
}
