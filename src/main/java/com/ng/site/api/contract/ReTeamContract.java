/*
 * Declares two requests by userId, trTeam and teamInfo. The View takes a plain BaseModel through
 * Success and a TeamInfoModel through teamInfoSucess, with fail and loading-dialog hooks
 * alongside.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamInfoModel;

public interface ReTeamContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(BaseModel model);
        void teamInfoSucess(TeamInfoModel teamInfoModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void trTeam(String userId);
        void teamInfo(String userId);
    }
}
