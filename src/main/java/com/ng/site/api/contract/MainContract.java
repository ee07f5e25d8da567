/*
 * Declares a getTeamList query with its callbacks. successface hands back a TeamUserFaceModel
 * together with a userId, and no loading-dialog callbacks are declared.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamUserFaceModel;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void successface(TeamUserFaceModel list, String userId);
        void fail(String msg);

    }
    interface Presenter extends BasePresenter {
        void getTeamList(String userId, String page, String site, String userId1);
    }
}
