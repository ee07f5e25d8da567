/*
 * Contract with a single request, getTeamList(id, project, type, is), and a View that takes a
 * TeamUserFaceModel in successface or an error text in fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.TeamUserFaceModel;

public interface FaceLocalContract {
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
