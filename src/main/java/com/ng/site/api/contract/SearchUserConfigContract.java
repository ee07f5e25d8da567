/*
 * Declares searchUser by phone within a teamId, with results as a DiverSearchListModel. The View's
 * callbacks match those of SearchDiverListContract, while this Presenter declares only searchUser.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DiverSearchListModel;

public interface SearchUserConfigContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(DiverSearchListModel model);
        void addSucess(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void  searchUser(String phone, String teamId);
    }

}
