/*
 * Pairs a View and a Presenter for a paged team lookup used when selecting a team. Results arrive
 * as a MailPermiModel through Success, or as an error string through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.MailPermiModel;

public interface ContractTeamSelectContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(MailPermiModel presonLIstModel);

        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {
        /**
         * Has the same shape as AuthoMailPermiContract.teamPage, but it takes an address and an
         * isShowDust flag where that method takes a projectId.
         */
        void teamPage(String teamId,
                      String   keyword,
                      int      pageNum,
                      int      pageSize,
                      String address,
                      boolean isShowDust
        );

    }

}
