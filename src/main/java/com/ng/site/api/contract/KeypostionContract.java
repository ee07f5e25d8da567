/*
 * Contract in which getJops takes a project id and saveSelct sends one string named array. The
 * View receives a JobsModel through success, a BaseModel through saveSucess, or an error text
 * through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.JobsModel;

public interface KeypostionContract {
    interface Presenter extends BasePresenter {
        void getJops(String porjectId);
        void saveSelct(String array);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(JobsModel projectListModelBaseModel);
        void saveSucess(BaseModel baseModel);
        void fail(String error);

    }
}
