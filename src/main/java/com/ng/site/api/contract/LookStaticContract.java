/*
 * Declares getPlayClockCalendar over a startDate to endDate range and a paged getPlayClockList for
 * one date. The View has a callback for each model type.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DaKaMingXiModel;
import com.ng.site.bean.PlayClockCalendarModel;

public interface LookStaticContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void success(PlayClockCalendarModel list);
        void hideLodingDialog();
        void showLodingDialog();
        void playClockListsuccess(DaKaMingXiModel model);
    }
    interface Presenter extends BasePresenter {
        void getPlayClockCalendar( String userId, String startDate, String endDate, String projectId);
        /**
         * Here page, pageSize and timeFlag are ints, while every argument of the calendar query is
         * a String.
         */
        void getPlayClockList(String userId, String date, int page, int pageSize, int timeFlag);
    }
}
