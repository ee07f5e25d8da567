/*
 * Contract for leaving a project by id: exitProject returns void, and the View receives a
 * BaseModel via exitProjectSucess or a message via fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface ExitSureContract {
    interface Presenter extends BasePresenter {
        void exitProject(String id);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void exitProjectSucess(BaseModel model);
        void fail(String error);

    }
}
