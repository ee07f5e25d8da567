/*
 * Declares one paged teamPage query, filtered by keyword and an isLeader switch. Its results come
 * back through Success with a MailPermiModel, or through fail with a message.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.MailPermiModel;

public interface MailPermiContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void hideLodingDialog();
        void showLodingDialog();
        void Success(MailPermiModel mailPermiModel);
    }
    interface Presenter extends BasePresenter {
        void teamPage(String userId, String teamId, int page, int pageSize, String keyword, boolean isLeader);
    }
}
