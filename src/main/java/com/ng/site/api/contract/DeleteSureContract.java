/*
 * Contract for a delete by id: delete returns void, and the View gets a BaseModel in deleteSucess
 * or a message in fail, with loading-dialog hooks.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface DeleteSureContract {
    interface Presenter extends BasePresenter {
        void delete(String id);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void deleteSucess(BaseModel error);
        void fail(String error);

    }
}
