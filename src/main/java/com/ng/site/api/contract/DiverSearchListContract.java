/*
 * Contract for a searchable site list: upState filters by project, keyword and status, using
 * string page values and a refresh flag. siteListSuccess delivers the SiteListModel with totalNum
 * and page as strings, and fail and relogin cover other outcomes.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SiteListModel;

public interface DiverSearchListContract {
    interface Presenter extends BasePresenter {
        void upState(String projectId,String keyword,String status,String pageNumber,String pageSize,boolean refresh);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void siteListSuccess(SiteListModel error,String totalNum,String page);
        void fail(String error);

        void relogin();

    }
}
