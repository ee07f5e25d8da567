/*
 * Declares the view and presenter pair for the workbench screen. The presenter has four requests,
 * and the page positions current and currentPage are passed as strings. The view has five typed
 * result callbacks, plus fail, reLogin and loading-dialog toggles.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.SiteListModel;
import com.ng.site.bean.WorkBenchPermiModel;

public interface WorkBenchContract {
    interface View extends BaseView<Presenter> {
        void Success(KaoQingDaKaModel data);
        void siteListSuccess(SiteListModel data);
        void workOptionsSucess(WorkBenchPermiModel data);
        void isktSucess(IsKaitongWeiModel data);
        void TeamSuccess(MailPermiModel data);
        void fail(String msg);
        /**
         * This is the only view in these contracts with a re-login callback separate from fail.
         */
        void reLogin();
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void pageMyQiyeSites(String userId, String projectId);

        void isktwl(String userId);

        void teamAttendanceDetail(String teamId, String current);

        void myOperations(String id, String userId, String currentPage);
    }
}
