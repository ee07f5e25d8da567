/*
 * Declares one officeAttend request that carries userId, projectId, officeAddress, officeLatitude
 * and officeLongitude, all as Strings. Success receives a RangeSucessModel, and fail receives a
 * message.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.RangeSucessModel;

public interface RangeContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(RangeSucessModel RangeSucessModel);
        void hideLodingDialog();
        void showLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void officeAttend(String userId, String projectId, String officeAddress, String officeLatitude, String officeLongitude);
    }
}
