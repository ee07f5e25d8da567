/*
 * Matches FaceLocalContract in methods and types but is declared as separate interfaces, so its
 * Presenter and View cannot stand in for FaceLocalContract's, nor theirs for these.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamUserFaceModel;

public interface FaceLocalMangContract {
    interface Presenter extends BasePresenter {
        void getTeamList(String  id, String project, String type, boolean is);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void successface(TeamUserFaceModel projectListModelBaseModel);
        void fail(String error);

    }
}
