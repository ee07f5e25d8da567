/*
 * Declares onequality and del, each keyed by an id string. The View receives a QualitySafetyModel
 * through oneQualitySafeSucess, plain BaseModel replies through success and delSucess, and
 * messages through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.QualitySafetyModel;

public interface LookQualitySafeContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void oneQualitySafeSucess(QualitySafetyModel list);
        void success(BaseModel model);
        void delSucess(BaseModel model);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void onequality(String id);
        void del(String id);
    }
}
