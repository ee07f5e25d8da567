/*
 * Declares the view and presenter pair for a tower's device list: devices and deviceAlarm each
 * take ids plus a project id, and the view takes a DeviceListModel, a DeviceAlarmModel, a failure
 * message, or loading-dialog toggles.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DeviceAlarmModel;
import com.ng.site.bean.DeviceListModel;

public interface TowerListContract {
    interface View extends BaseView<Presenter> {
        void deviceAlarmSucess(DeviceAlarmModel data);
        void devicesSuccess(DeviceListModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void deviceAlarm(String towerId, String deviceName, String projectId);//设备报警

        void devices(String id, String projectId);//设备列表
    }
}
