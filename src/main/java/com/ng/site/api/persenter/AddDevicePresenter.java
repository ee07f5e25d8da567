/*
 * Posts the six device fields as form parameters to register a device. It reports the outcome to
 * the view: addSuccess on success, fail on failure, and only a hidden dialog on re-login.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddDeviceContract;
import com.ng.site.utils.HttpUtil;

public class AddDevicePresenter implements AddDeviceContract.Presenter {
    private AddDeviceContract.View view;

    public AddDevicePresenter(AddDeviceContract.View view) {
        this.view = view;
        // The view receives this presenter only after the view field is set.
        view.setPresenter(this);
    }

    @Override
    public void addDevice(String siteId, String deviceId, String deviceDesc, String manufacturer, String deviceType, String validateCode) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("siteId", siteId);
        requestParams.put("deviceId", deviceId);
        requestParams.put("deviceDesc", deviceDesc);
        requestParams.put("manufacturer", manufacturer);
        requestParams.put("deviceType", deviceType);
        requestParams.put("validateCode", validateCode);
        // The BaseModel from the response is handed to the view as is; the raw payload o is
        // ignored.
        HttpUtil.post("api/monitors/device/add", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                view.addSuccess(ts);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            // No view callback besides hiding the dialog, so a re-login failure leaves the view
            // without a result.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
