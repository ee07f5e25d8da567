/*
 * Declares one setFz request that takes names, an id and a userId as Strings. The View gets a
 * BaseModel through addSuccess or a message through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface SetFzContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);

        void addSuccess(BaseModel fileuploadModel);
        void hideLodingDialog();
        void showLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void setFz(String names,String id,String userId);
    }
}
