/*
 * Pairs a View and a Presenter for a dust device screen with four requests: add a device, load
 * project info, load a CAD model and fetch a list. Each answer type has its own View callback, and
 * fail is shared.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CADModel;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.SiteBaseInfoModel;

public interface AddDustContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void addSuccess(BaseModel baseModel);

        void fail(String errorMsg);

        void siteDetailSucess(SiteBaseInfoModel siteBaseInfoModel);

        void cadSucess(CADModel cadModel);

        void listSucess(CsListModel csListModel);
    }

    interface Presenter extends BasePresenter {
        void addDevice(String siteName);

        void projectInfo(String projectId);

        void getCAD(String projectId,String name);

        /**
         * Takes no arguments, so any input it needs must come from the implementation itself.
         */
        void cslist();
    }

}
