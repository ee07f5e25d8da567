/*
 * Declares safeguardCertific by userId, with a WeiQuanModel through safeSucess, and
 * uploadSafeguardCertificate with a name and an id. Its reply type is a plain BaseModel, which
 * comes through sucess.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.WeiQuanModel;

public interface SiteBaseContract {
    interface View extends BaseView<Presenter> {

        void safeSucess(WeiQuanModel weiQuanModel);
        void fail(String msg);
        void sucess(BaseModel model);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void safeguardCertific(String userId);
        void  uploadSafeguardCertificate(String name, String id);
    }


}
