/*
 * Contract for a paged list: dakalist takes a project, a keyword, a type and int page values, and
 * the View receives a DaKaListModel through success or an error text through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DaKaListModel;

public interface DaKaListtContract {
    interface Presenter extends BasePresenter {
        void dakalist(String projectId, String keyword, String type, int pageNum, int pageSize);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(DaKaListModel error);
        void fail(String error);

    }
}
