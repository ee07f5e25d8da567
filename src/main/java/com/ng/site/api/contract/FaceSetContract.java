/*
 * Contract whose getTeamList and getTeamListSet share the same four parameters. The View likewise
 * has two TeamUserFaceModel callbacks, successface and successfaceSet, so an implementation can
 * keep the two results apart. teamGeofences takes porjectId and an id, and a GenFenceModel arrives
 * through success.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.TeamUserFaceModel;

public interface FaceSetContract {
    interface Presenter extends BasePresenter {
        void getTeamList(String porjectId,String  id, String name, boolean is);
        void getTeamListSet(String porjectId,String  id, String name, boolean is);
        void teamGeofences(String porjectId, String id);

    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(GenFenceModel projectListModelBaseModel);
        void successface(TeamUserFaceModel projectListModelBaseModel);
        void successfaceSet(TeamUserFaceModel projectListModelBaseModel);
        void fail(String error);

    }
}
