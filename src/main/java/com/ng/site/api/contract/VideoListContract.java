/*
 * Declares the view and presenter pair for a video monitor list: monitors takes a project id with
 * string page values, vidoToken takes a code and an id, and the view takes a MonitorsModel, a
 * TokenModel, or a failure message.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.MonitorsModel;
import com.ng.site.bean.TokenModel;

public interface VideoListContract {
    interface View extends BaseView<Presenter> {
        void Success(MonitorsModel data);
        void fail(String msg);
        void tokenSucess(TokenModel data);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void vidoToken(String code, String baocunId);

        void monitors(String projectId, String pageNum, String pageSize);
    }
}
