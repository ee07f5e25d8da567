/*
 * Drives a dust-monitoring screen through four separate GET requests: the latest reading of one
 * device, a site's devices of one type, today's alarm counts grouped by field and type, and a
 * site's alarm configuration. Each method shows the view's loading dialog and sends its request
 * through HttpUtil. On success it parses the payload with Gson into a model and passes it to a
 * view callback that only that method uses. On failure it passes the reason to view.fail and hides
 * the dialog. A re-login signal only hides the dialog and reports nothing to the view.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DustMonitContract;
import com.ng.site.bean.ConfigsModel;
import com.ng.site.bean.DeviceListModel;
import com.ng.site.bean.DustDataModel;
import com.ng.site.bean.FZModel;
import com.ng.site.utils.HttpUtil;

public class DustMonitPresenter implements DustMonitContract.Presenter {
    /**
     * The view that gets the dialog toggles and the four result callbacks. It is fixed at
     * construction.
     */
    private DustMonitContract.View view;

    /**
     * Stores the view and registers this presenter with it, so the screen can call the methods
     * below.
     */
    public DustMonitPresenter(DustMonitContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Asks for only the most recent reading of one device. The device code is the sole query key.
     */
    @Override
    public void dustone(String deviceCode) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode", deviceCode);
        HttpUtil.get("iot/api/raiseDustParams/latest-one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parses the payload into DustDataModel for view.success. The other methods below
                // follow the same pattern, each with its own model type.
                DustDataModel model = GsonUtils.fromJson(o.toString(), DustDataModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String reason) {
                view.fail(reason);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Lists the devices of one site, narrowed by device type. Both values are sent even when
     * empty.
     */
    @Override
    public void devices(String siteId, String deviceType) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("deviceType", deviceType);
        HttpUtil.get("iot/api/device/list", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                DeviceListModel model = GsonUtils.fromJson(o.toString(), DeviceListModel.class);
                view.devicesSuccess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.fail(reason);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void alarmStatis(String deviceType, String deviceCodes, String siteId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("deviceType", deviceType);
        // deviceCodes is optional. A null or empty string leaves the parameter out, so the counts
        // cover the whole site and type. For example, deviceCodes "" sends only siteId and
        // deviceType, while "A1,A2" adds a deviceCodes filter.
        if (!TextUtils.isEmpty(deviceCodes)) {
            params.put("deviceCodes", deviceCodes);
        }
        HttpUtil.get("iot/api/deviceAlarmStatistics/todayAlarmCountGroupByFieldAndType", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                FZModel model = GsonUtils.fromJson(o.toString(), FZModel.class);
                // The grouped alarm counts arrive as FZModel through the view's FZSucess callback.
                view.FZSucess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.fail(reason);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * The alarm configuration is keyed by site only, with no device or type filter.
     */
    @Override
    public void configs(String siteId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        HttpUtil.get("iot/api/raiseDustAlarmConfig/configs", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                ConfigsModel model = GsonUtils.fromJson(o.toString(), ConfigsModel.class);
                view.configSucess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.fail(reason);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
