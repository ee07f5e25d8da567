/*
 * Contract for a user's history in a project, in which both Presenter requests take a project, a
 * user and a date. The View receives a PlayClockCalendarModel via success, a PlayClockListModel2
 * via playClockListsuccess, or an error text via fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.PlayClockCalendarModel;
import com.ng.site.bean.PlayClockListModel2;

public interface DakaHisContract {
    interface Presenter extends BasePresenter {
        void getPlayClockCalendar(String projectId, String userId, String date);
        void getPlayClockList(String projectId, String userId, String date);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(PlayClockCalendarModel error);
        void fail(String error);
        void playClockListsuccess(PlayClockListModel2 model);

    }
}
