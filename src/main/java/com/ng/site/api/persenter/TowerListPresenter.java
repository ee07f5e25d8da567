/*
 * Loads a site's device list and today's per-device alarm counts for a tower list screen, and
 * reports them to TowerListContract.View. Both methods show the loading dialog, send a GET through
 * HttpUtil and parse a successful response into a bean with Gson. Every callback hides the dialog.
 * In onFailure, view.fail is called before the dialog is hidden.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.TowerListContract;
import com.ng.site.bean.DeviceAlarmModel;
import com.ng.site.bean.DeviceListModel;
import com.ng.site.utils.HttpUtil;

public class TowerListPresenter implements TowerListContract.Presenter{

    private TowerListContract.View view;
    /**
     * Registers itself with the view through setPresenter.
     */
    public TowerListPresenter(TowerListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void devices(String siteId, String Type) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId",siteId);
        // The Type argument is sent under the key deviceType.
        params.put("deviceType",Type);
        HttpUtil.get("iot/api/device/list", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                DeviceListModel deviceListModel = GsonUtils.fromJson(responseObj.toString(),DeviceListModel.class);
                view.devicesSuccess(deviceListModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                // view.fail runs before hideLodingDialog here, which is the reverse of the order
                // on the success path.
                view.fail(reasonObj);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void deviceAlarm(String siteId,String type, String alermType) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId",siteId);
        params.put("deviceType",type);
        // alermType is sent as alarmType, next to the site and device type filters.
        params.put("alarmType",alermType);
        HttpUtil.get("iot/api/deviceAlarmStatistics/todayDeviceAlarmCount", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                DeviceAlarmModel deviceAlarmModel = GsonUtils.fromJson(responseObj.toString(),DeviceAlarmModel.class);
                view.deviceAlarmSucess(deviceAlarmModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.fail(reasonObj);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
