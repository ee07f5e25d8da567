/*
 * Declares pageMyQiyeSites, answered by a SiteListModel through siteListSuccess, and
 * addQrCodeLoginInfo, which sends a qrcode with a siteId and is answered by a plain BaseModel
 * through sucess. relogin takes no arguments.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.SiteListModel;

public interface ScanLoginContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
       void siteListSuccess(SiteListModel siteListModel);
       void sucess(BaseModel siteListModel);
        void hideLodingDialog();
        void showLodingDialog();
        void relogin();
    }
    interface Presenter extends BasePresenter {
        void pageMyQiyeSites(String currentId, String type);
        void addQrCodeLoginInfo(String qrcode, String siteId);
    }


}
