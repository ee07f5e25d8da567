/*
 * Contract for a paged driver list with deletion, in which page number and size are passed as
 * strings. The View receives DiverSuccess with the list, deleteSucess after a delete, fail with a
 * message, and relogin as a separate callback.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DiverListModel;

public interface DiverListContract {
    interface Presenter extends BasePresenter {
        void deviceDriver(String pageNumber,String pageSize);
        void deleteDiver(String id);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void deleteSucess(BaseModel error);
        void DiverSuccess(DiverListModel error);
        void fail(String error);
        void relogin();
    }
}
