/*
 * Contract in which getTeamList and getTeamListChange take the same four parameters, and the View
 * has two TeamUserFaceModel callbacks, successface and successfaceChange, so an implementation can
 * keep the two results apart. teamGeofences and teamAttendanceDetail take porjectId and an id. A
 * GenFenceModel arrives via success and a KaoQingDaKaModel via kqSuccess.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.TeamUserFaceModel;

public interface GenFenceContract {
    interface Presenter extends BasePresenter {
        void getTeamList(String porjectId,String  id, String name, boolean is);
        void getTeamListChange(String porjectId,String  id, String name, boolean is);
        void teamGeofences(String porjectId, String id);
        void teamAttendanceDetail(String porjectId, String id);

    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(GenFenceModel projectListModelBaseModel);
        void successface(TeamUserFaceModel projectListModelBaseModel);
        void successfaceChange(TeamUserFaceModel projectListModelBaseModel);
        void kqSuccess(KaoQingDaKaModel model);
        void fail(String error);

    }
}
