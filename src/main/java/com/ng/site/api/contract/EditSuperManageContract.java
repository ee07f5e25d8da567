/*
 * Contract for editing a super user: editSuperUser takes an id and a userName, and the View
 * receives a BaseModel in Success or an error text in fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface EditSuperManageContract {
    interface Presenter extends BasePresenter {
        void editSuperUser(String  id,String userName);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(BaseModel error);
        void fail(String error);

    }
}
