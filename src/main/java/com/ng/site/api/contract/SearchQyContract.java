/*
 * Declares one spiderCorpName request by name. The View gets a QySearchBean through Success or a
 * message through fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.QySearchBean;

public interface SearchQyContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(QySearchBean qySearchBean);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void spiderCorpName(String name);
    }
}
