/*
 * Contract for selecting a team: teamPage takes porjectId, an id, two ints isPage and page, a name
 * and a boolean. The View receives a MailPermiModel via Success or a message via fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.MailPermiModel;

public interface KaoqingTeamSelectContract {
    interface Presenter extends BasePresenter {
        void teamPage(String porjectId,String  id, int isPage, int page, String name, boolean is);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(MailPermiModel projectListModelBaseModel);
        void fail(String error);

    }
}
