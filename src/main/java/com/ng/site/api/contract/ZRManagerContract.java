/*
 * Declares the view and presenter pair for handing a project to another user: getCode takes a
 * phone and project id, transferProject takes the project, both user ids and a code, and the view
 * takes a BaseModel from each.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface ZRManagerContract {
    interface View extends BaseView<Presenter> {
        void Success(BaseModel data);
        void fail(String msg);
        void getCodeSucess(BaseModel data);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void transferProject(String projectId, String toUserId, String code, String fromUserId);

        void getCode(String phone, String projectId);
    }
}
