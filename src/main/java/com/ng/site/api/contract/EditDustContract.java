/*
 * Contract for editing a device through cslist, deiceInfo, del and addDevice. Unlike the
 * field-by-field saves elsewhere, addDevice takes one json string. The View receives CsListModel,
 * DustDeviceInfoModel or BaseModel results, or an error text through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.DustDeviceInfoModel;

public interface EditDustContract {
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
