/*
 * Pairs a View and a Presenter for a paged team lookup filtered by keyword. Results arrive as an
 * AthoMailPermiModel through Success, or as an error string through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.AthoMailPermiModel;

public interface AuthoMailPermiContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(AthoMailPermiModel presonLIstModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * pageNum and pageSize are ints while the ids and keyword are strings. This interface does
         * not fix whether pages start at zero or one.
         */
        void teamPage(String teamId,
                            String keyword,
                            int pageNum,
                            int pageSize,
                            String projectId
        );

    }

}
