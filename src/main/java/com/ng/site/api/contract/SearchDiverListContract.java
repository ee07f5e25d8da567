/*
 * Declares searchUser, by phone within a teamId, and addDriver, by teamId. Search results come
 * back as a DiverSearchListModel through Success, and a plain BaseModel comes back through
 * addSucess.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DiverSearchListModel;

public interface SearchDiverListContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(DiverSearchListModel model);
        void addSucess(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void addDriver(String teamId);
        void  searchUser(String phone, String teamId);
    }

}
