/*
 * Declares a getRecentContacts request with no arguments. A RecentContractModel goes to success or
 * a message goes to fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.RecentContractModel;

public interface RecenContactContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void success(RecentContractModel recentContractModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void getRecentContacts();
    }
}
