/*
 * Declares getRollCallClockPage by date and site, with an isTeam switch, and playRollClock by
 * teamId. The View has a RollCallModel callback and a BaseModel callback.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.RollCallModel;

public interface RollCallContract {
    interface View extends BaseView<Presenter> {
        void success(RollCallModel rollCallModel);
        void fail(String msg);
        void hideLodingDialog();
        void showLodingDialog();
        /**
         * plackSuccess and plackFaiure sit beside success and fail, so the View can handle the two
         * kinds of outcome apart.
         */
        void plackSuccess(BaseModel rollCallModel);
        void plackFaiure(String msg);
    }
    interface Presenter extends BasePresenter {
        void  getRollCallClockPage(String date, String site,boolean isTeam);
        void playRollClock(String teamId);
    }
}
