/*
 * Declares the view and presenter pair for workbench role management: projectRoles takes a user
 * id, a show name and string page values, while addAdminUser and editAdminUser each take one
 * string. The view has separate success callbacks for the list, the add and the edit.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.WorkBenchPermiModel;

public interface WorkBenchPermilContract {
    interface View extends BaseView<Presenter> {
        void Success(WorkBenchPermiModel data);
        void addSucess(BaseModel data);
        void editSucess(BaseModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();

    }

    interface Presenter extends BasePresenter {
        void projectRoles(String userId, String showName, String pageNumme, String pageSize);

        void addAdminUser(String sp);

        void editAdminUser(String sp);
    }
}
