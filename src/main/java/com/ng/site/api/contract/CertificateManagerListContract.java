/*
 * Pairs a View and a Presenter for a paged certificate list. Page number and page size are passed
 * as strings, not ints. The View receives a CertificateListModel or an error.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CertificateListModel;

public interface CertificateManagerListContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(CertificateListModel baseModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取用户证书列表
         *
         * @param userId
         * */
        void getUserCertificateList(String userId, String pageNum, String pageSize);
    }

}
