/*
 * Contract for a paged list: gethiddenList takes int pageNum and pageSize, filters for project,
 * status and dataType, a dataStartTime and dataEndTime range, and a boolean flag. Results reach
 * Success or fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.HiddenFeedBackListModel;

public interface HiddenFeedbackListContract {
    interface Presenter extends BasePresenter {
        void gethiddenList(int pageNum,int pageSize,String projectId,String status,String dataType,String dataStartTime,String dataEndTime,boolean flag);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(HiddenFeedBackListModel error);
        void fail(String error);

    }
}
