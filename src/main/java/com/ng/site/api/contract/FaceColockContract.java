/*
 * Contract for face clock-in. getTeamList takes porjectId, an id, a name and a boolean flag, while
 * teamGeofences and teamAttendanceDetail take porjectId and an id. The View receives
 * GenFenceModel, KaoQingDaKaModel or TeamUserFaceModel through success, kqSuccess and successface,
 * or fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.TeamUserFaceModel;

public interface FaceColockContract {
    interface Presenter extends BasePresenter {
        void getTeamList(String porjectId,String  id, String name, boolean is);
        void teamGeofences(String porjectId, String id);
        void teamAttendanceDetail(String porjectId, String id);

    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(GenFenceModel projectListModelBaseModel);
        void kqSuccess(KaoQingDaKaModel model);
        void successface(TeamUserFaceModel projectListModelBaseModel);
        void fail(String error);

    }
}
