/*
 * Declares one searchface request by userName. The View gets a SearchPersion through Success or a
 * message through fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SearchPersion;

public interface SearchFaceContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(SearchPersion searchPersion);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void searchface(String userName);
    }
}
