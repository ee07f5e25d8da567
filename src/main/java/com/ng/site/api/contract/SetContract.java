/*
 * Declares one logout request by id. The View gets a plain BaseModel through success or a message
 * through fail, with loading-dialog hooks alongside.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface SetContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void success(BaseModel baseModel);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void logout(String id);
    }
}
