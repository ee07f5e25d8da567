/*
 * Fetches tower crane data for a device detail screen and passes each result to
 * TowerDetailContract.View: latest readings, structure, device info, alarm history and today's
 * alarm counts. Each request method shows the loading dialog, sends a GET through HttpUtil with
 * device or site filters, and hides the dialog in every callback before reporting. Most successful
 * replies are parsed from the response text into one bean with Gson. safeTx instead regroups the
 * alarm counts with convertPoint into one SafeConvertModel per x value. Failures reach view.fail,
 * while FailReLogin only hides the dialog.
 */
package com.ng.site.api.persenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.TowerDetailContract;
import com.ng.site.bean.HisAlermModel;
import com.ng.site.bean.SafeAlermModel;
import com.ng.site.bean.SafeConvertModel;
import com.ng.site.bean.TowerDeviceInfoModel;
import com.ng.site.bean.TowerLasOneModel;
import com.ng.site.bean.TowerStructModel;
import com.ng.site.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TowerDetailPresenter implements TowerDetailContract.Presenter{

    private TowerDetailContract.View view;
    /**
     * Calls view.setPresenter(this), so the view holds this presenter from construction onward.
     */
    public TowerDetailPresenter(TowerDetailContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void towerlastOne(String deviceCode) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode",deviceCode);
        HttpUtil.get("iot/api/towerCraneParams/latest-one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The response text is parsed with Gson into TowerLasOneModel and handed to the
                // view unchanged.
                TowerLasOneModel towerLasOneModel = GsonUtils.fromJson(responseObj.toString(),TowerLasOneModel.class);
                view.towerlastone(towerLasOneModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void structure(String deviceCode) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode",deviceCode);
        // Uses the same deviceCode key as towerlastOne but a structure endpoint, and the reply
        // becomes TowerStructModel.
        HttpUtil.get("iot/api/device/tower-crane-structure", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                TowerStructModel towerStructModel = GsonUtils.fromJson(responseObj.toString(),TowerStructModel.class);
                view.towerstruct(towerStructModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);

            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Sends all four filters as query parameters: site, device type, date and device codes. The
     * reply is parsed as HisAlermModel.
     */
    @Override
    public void hisalarm(String siteId, String deviceType, String date, String deviceCodes) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId",siteId);
        params.put("deviceType",deviceType);
        params.put("date",date);
        params.put("deviceCodes",deviceCodes);
        HttpUtil.get("iot/api/deviceAlarm/pageAlarmItem", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                HisAlermModel hisAlermModel = GsonUtils.fromJson(responseObj.toString(),HisAlermModel.class);
                view.hisdata(hisAlermModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Takes the same four filters as hisalarm but queries today's alarm counts, and reshapes them
     * before the view sees them.
     */
    @Override
    public void safeTx(String siteId, String deviceType, String date, String deviceCodes) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceType",deviceType);
        params.put("siteId",siteId);
        params.put("date",date);
        params.put("deviceCodes",deviceCodes);
        // Writes the parameter object as JSON to the error log on every call.
        Log.e("params",GsonUtils.toJson(params));
        HttpUtil.get("iot/api/deviceAlarmStatistics/todayAlarmCountGroupByFieldAndType", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SafeAlermModel safeAlermModelList = GsonUtils.fromJson(responseObj.toString(),SafeAlermModel.class);

                // A null data list would make convertPoint throw a NullPointerException inside
                // this callback.
                List<SafeAlermModel.DataBean> items = safeAlermModelList.getData();
                List<SafeConvertModel> backModelList = convertPoint(items);
                view.towersafe(backModelList);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void deviceInfo(String deviceCode) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode",deviceCode);
        // Device info is fetched by device code alone and parsed as TowerDeviceInfoModel.
        HttpUtil.get("iot/api/device/one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                TowerDeviceInfoModel towerDeviceInfoModel = GsonUtils.fromJson(responseObj.toString(),TowerDeviceInfoModel.class);
                view.deviceInfo(towerDeviceInfoModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Pairs each x value with its "1"-type count and its other-type count.
     */
    private List<SafeConvertModel> convertPoint(List<SafeAlermModel.DataBean> items){
        // Splits items by y: entries whose y equals "1" go into haniMap and all others go into
        // haniCountMap, both keyed by x and holding z. If the same x appears twice in one group,
        // only the last z is kept.
        Map<String ,Float > haniMap = new HashMap<>();
        Map<String ,Float > haniCountMap = new HashMap<>();
        for(SafeAlermModel.DataBean dataBean:items){
            if("1".equals(dataBean.getY())){
                haniMap.put(dataBean.getX(),dataBean.getZ());
            }else {
                haniCountMap.put(dataBean.getX(),dataBean.getZ());
            }
        }
        // Builds one result per x found in haniMap. An x seen only in the other group is dropped,
        // and the second value is null when that x has no other-type entry. For example,
        // (a,"1",3), (a,"2",5) and (b,"2",1) yield only (a, 3, 5).
        List<SafeConvertModel> backModelList = new ArrayList<>();
        // HashMap iteration has no set order, so the order of the list does not follow the order
        // of items.
        for(Map.Entry<String , Float> entryMap:haniMap.entrySet()){
            backModelList.add(new SafeConvertModel(entryMap.getKey(),
                    entryMap.getValue(),
                    haniCountMap.get(entryMap.getKey())));
        }

        return backModelList;
    }
}
