/*
 * Declares the view and presenter pair for choosing and transferring team users:
 * transferFromOtherTeam takes a user id, teamPage takes a keyword, project, user id and int index
 * and size, and allUser takes a project id; the view has callbacks for TeamUserAllModel, BaseModel
 * and MailPermiModel results.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamUserAllModel;

public interface TeamSelectTransContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();
        void hideLodingDialog();
        void teamUserSucess(TeamUserAllModel data);
        void transSucess(BaseModel data);
        void Success(MailPermiModel data);
        void fail(String msg);
    }

    interface Presenter extends BasePresenter {
        void transferFromOtherTeam(String userId);

        void teamPage(String keyword, String projectId, int index, int size, String userId);

        void allUser(String projectId);
    }
}
