/*
 * Contract for a project calendar: getDotCalendar and getPlayClockList each take a project id and
 * a string named data. The View receives a DotCalendModel through success, a PlayClockListModel
 * through playClockListsuccess, or fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DotCalendModel;
import com.ng.site.bean.PlayClockListModel;

public interface DotCalendarContract {
    interface Presenter extends BasePresenter {
        void getDotCalendar(String projectId,String  data);
        void getPlayClockList(String projectId,String  data);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(DotCalendModel error);
        void fail(String error);
        void playClockListsuccess(PlayClockListModel model);

    }
}
