/*
 * Declares one paged gethiddenList query. currentPage and eachPageSize are ints, and name,
 * persionList, projectid and state are String filters. Success receives a SafeHiddenListModel.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SafeHiddenListModel;

public interface SafeHiddenListContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(SafeHiddenListModel eachHidelListBean);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void gethiddenList(int currentPage, int eachPageSize, String name, String persionList, String projectid, String state);
    }
}
