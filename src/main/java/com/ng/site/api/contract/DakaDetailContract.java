/*
 * Contract for clock records. pageClockRecord asks for a user's records between startTime and
 * endTime, with two more values num and num2, and getPlayClockRecord asks for one date. The View
 * takes a DakaDetailModel in success, a PageClockModel in xsuccess, or fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DakaDetailModel;
import com.ng.site.bean.PageClockModel;

public interface DakaDetailContract {
    interface Presenter extends BasePresenter {
        void pageClockRecord(String projectId, String userId, String startTime,String endTime, String num,String num2);
        void getPlayClockRecord(String projectId, String userId, String date);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(DakaDetailModel error);
        void xsuccess(PageClockModel error);
        void fail(String error);

    }
}
