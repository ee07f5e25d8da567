/*
 * Declares six requests whose first argument is a userId: getTeamList, delete, teamInfo, edit,
 * trTeam and exitProject. successface returns a TeamUserFaceModel together with a userId, and
 * teamInfoSucess takes a TeamInfoModel. The other four success callbacks each take a plain
 * BaseModel.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamInfoModel;
import com.ng.site.bean.TeamUserFaceModel;

public interface SetTeamContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void successface(TeamUserFaceModel list, String userId);
        void teamInfoSucess(TeamInfoModel teamUserModel);
        void Success(BaseModel baseModel);
        void deleteSucess(BaseModel baseModel);
        void trTeamSucess(BaseModel baseModel);
        void exitProjectSucess(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
    }

    interface Presenter extends BasePresenter {
        /**
         * userId and userId1 are two separate String arguments, followed by site and the boolean
         * file.
         */
        void getTeamList(String userId, String userId1, String site, boolean file);

        void delete(String userId);

        void teamInfo(String userId);

        /**
         * Beyond the userId, edit carries name, address and teamName as separate Strings.
         */
        void edit(String userId, String name, String address, String teamName);

        void trTeam(String userId);
        void exitProject(String userId);
    }
}
