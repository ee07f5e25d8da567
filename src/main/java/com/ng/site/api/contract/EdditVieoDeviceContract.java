/*
 * Contract for editing a device: del by orgid, deiceInfo, and updateDevice with six string fields.
 * Note that the Presenter's deiceInfo and the View's deviceInfo are distinct methods; the View
 * also gets BaseModel results in delSucess or addSuccess, or fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.VideoInfoModel;

public interface EdditVieoDeviceContract {
    interface Presenter extends BasePresenter {
        void del(String orgid);
        void deiceInfo(String status);
        void updateDevice(String orgName, String orgNames, String teamName, String bigType, String smallType, String peopleMaxNumber);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void delSucess(BaseModel model);
        void addSuccess(BaseModel error);
        void deviceInfo(VideoInfoModel error);
        void fail(String error);

    }
}
