/*
 * Contract for attendance. teamPage takes porjectId, an id and two ints, isPage and page;
 * teamAttendanceDetail and teamGeofences take porjectId and an id; isktwl takes one id. The View
 * offers one callback per model type, namely Success, TeamSuccess, genfesesuccess and isktSucess,
 * plus fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.MailPermiModel;

public interface KaoQingDaKaContract {
    interface Presenter extends BasePresenter {
        void teamPage(String porjectId,String  id, int isPage, int page);
        void teamAttendanceDetail(String porjectId, String id);
        void teamGeofences(String porjectId, String id);
        void isktwl(String id);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(KaoQingDaKaModel kaoQingDaKaModel);
        void TeamSuccess(MailPermiModel projectListModelBaseModel);
        void genfesesuccess(GenFenceModel projectListModelBaseModel);
        void isktSucess(IsKaitongWeiModel model);
        void fail(String error);

    }
}
