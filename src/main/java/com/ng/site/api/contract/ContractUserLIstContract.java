/*
 * Declares the Presenter and View roles for listing contract users and paging a project's teams.
 * Presenter requests return void, so each result reaches the screen through a View callback:
 * success, TeamSuccess or fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.bean.MailPermiModel;

public interface ContractUserLIstContract {
    interface Presenter extends BasePresenter {
        void getLaborSiteUser(String projectId, String teamId, String type,boolean is, boolean is2);
        void teamPage(String projectId, String  keyword, int pageNum, int pageSize);

    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void TeamSuccess(MailPermiModel model);
        void hideLodingDialog();
        void success(ContractUserListV2Model error);
        void fail(String error);

    }
}
