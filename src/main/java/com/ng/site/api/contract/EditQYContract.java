/*
 * Contract for saving a form: addNew sends an id plus seven string fields from orgName to details,
 * and the outcome reaches the View as a BaseModel in Success or a message in fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface EditQYContract {
    interface Presenter extends BasePresenter {
        void addNew(String id,String orgName, String ordcode, String registerType, String corpType, String people, String phone, String details);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(BaseModel error);
        void fail(String error);

    }
}
