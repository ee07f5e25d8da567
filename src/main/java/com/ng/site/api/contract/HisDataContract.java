/*
 * Contract for history data: dustHistory takes a deviceId with num and num2, and fzcx takes a
 * projectId and a keyword. The View receives a HisDataModel via Success, an FzCxModel via
 * fzSucess, or fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.FzCxModel;
import com.ng.site.bean.HisDataModel;

public interface HisDataContract {
    interface Presenter extends BasePresenter {
        void dustHistory(String deviceId,String num,String num2);
        void fzcx(String projectId, String keyword);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(HisDataModel error);
        void fzSucess(FzCxModel model);
        void fail(String error);

    }
}
