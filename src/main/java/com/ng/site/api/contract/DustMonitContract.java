/*
 * Contract for monitoring. The Presenter lists a project's devices with a sort value, asks for
 * alarm statistics with data1 and data2, loads one device by deviceId, and reads configs. The
 * View's callbacks carry DustDataModel, DeviceListModel, ConfigsModel and FZModel results, or an
 * error text through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ConfigsModel;
import com.ng.site.bean.DeviceListModel;
import com.ng.site.bean.DustDataModel;
import com.ng.site.bean.FZModel;

public interface DustMonitContract {
    interface Presenter extends BasePresenter {
        void devices(String projectId, String sort);
        void alarmStatis(String projectId, String data1, String data2);
        void dustone(String deviceId);
        void configs(String configs);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void success(DustDataModel error);
        void fail(String error);
        void devicesSuccess(DeviceListModel error);
        void configSucess(ConfigsModel model);
        void FZSucess(FZModel model);


    }
}
