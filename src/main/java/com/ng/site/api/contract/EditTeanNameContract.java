/*
 * Contract for editing a team: edit sends id, name, projectId and remark, and the View receives a
 * BaseModel via Success or a message via fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface EditTeanNameContract {
    interface Presenter extends BasePresenter {
        void edit(String id,String name,String projectId,String remark);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(BaseModel error);
        void fail(String error);

    }
}
