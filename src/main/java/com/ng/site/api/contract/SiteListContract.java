/*
 * Declares one upState request that carries currentId, name, flag, currentPage and listName as
 * Strings, plus an isFirt boolean. siteListSuccess returns the model together with a userId and a
 * type.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SiteListModel;

public interface SiteListContract {
    interface View extends BaseView<Presenter> {

        void relogin();
        void fail(String msg);
       void siteListSuccess(SiteListModel siteListModel, String userId, String type);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
       void  upState(String currentId, String name, String flag, String currentPage, String listName, boolean isFirt);
    }


}
