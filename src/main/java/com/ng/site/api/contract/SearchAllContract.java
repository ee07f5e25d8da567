/*
 * Declares one searchUserTeam query by name within a teamId. The View gets a SearchAllModel
 * through Success or a message through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SearchAllModel;

public interface SearchAllContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(SearchAllModel searchAllModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void searchUserTeam(String name, String teamId);
    }
}
