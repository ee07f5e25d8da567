/*
 * Declares oneTrain and del, each keyed by an id string. The View receives a SafetyEducationModel
 * through oneTrainSucess, plain BaseModel replies through success and delSucess, and messages
 * through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SafetyEducationModel;

public interface LookSafettEdycatuiContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void oneTrainSucess(SafetyEducationModel list);
        void success(BaseModel model);
        void delSucess(BaseModel model);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void oneTrain(String id);
        void del(String id);
    }
}
