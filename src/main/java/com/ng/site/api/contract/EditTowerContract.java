/*
 * Declares the same Presenter and View methods, with the same model types, as EditDustContract.
 * Because these are separate interfaces, an implementation of one does not satisfy the other, and
 * the two must be kept in step by hand if either changes.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.DustDeviceInfoModel;

public interface EditTowerContract {
    interface Presenter extends BasePresenter {
        void cslist();
        void del(String orgid);
        void deiceInfo(String status);
        void addDevice(String json);

    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void listSucess(CsListModel error);
        void delSucess(BaseModel model);
        void addSuccess(BaseModel error);
        void deviceInfo(DustDeviceInfoModel error);
        void fail(String error);

    }
}
