/*
 * Loads the data for one lifter device detail screen: alarm history, today's alarm counts, device
 * info, the latest lifterParams record, and paged maintain, fault and run records. Each public
 * method builds its query parameters, shows the loading dialog and issues a GET. Every callback
 * hides the dialog, and on success the response object's string form is parsed with Gson into a
 * bean for a matching view method. safeTx alone reshapes its result: it passes the parsed list
 * through convertPoint, which pairs two series by their X key before the view sees them.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ElevatorDetailContract;
import com.ng.site.bean.ElevatoLastOneModel;
import com.ng.site.bean.GZRecodeModel;
import com.ng.site.bean.HisAlermModel;
import com.ng.site.bean.HisRunModel;
import com.ng.site.bean.SafeAlermModel;
import com.ng.site.bean.SafeConvertModel;
import com.ng.site.bean.TowerDeviceInfoModel;
import com.ng.site.bean.WBJlModel;
import com.ng.site.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElevatoDetailPresenter implements ElevatorDetailContract.Presenter {
    private ElevatorDetailContract.View view;

    public ElevatoDetailPresenter(ElevatorDetailContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void hisalarm(String siteId, String deviceType, String date) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("deviceType", deviceType);
        params.put("date", date);
        // Unlike the deviceCode-based calls below, this one is scoped by siteId, deviceType and
        // date.
        HttpUtil.get("iot/api/deviceAlarm/pageAlarmItem", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parsing uses responseObj.toString() rather than baseModel, so the bean comes
                // from the raw response text.
                HisAlermModel hisAlermModel = GsonUtils.fromJson(responseObj.toString(), HisAlermModel.class);
                view.hisdata(hisAlermModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void safeTx(String siteId, String deviceType, String date, String deviceCodes) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceType", deviceType);
        params.put("siteId", siteId);
        params.put("date", date);
        // deviceCodes is passed on as a single string parameter, and no splitting or joining
        // happens here.
        params.put("deviceCodes", deviceCodes);
        HttpUtil.get("iot/api/deviceAlarmStatistics/todayAlarmCountGroupByFieldAndType", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SafeAlermModel model = GsonUtils.fromJson(responseObj.toString(), SafeAlermModel.class);
                // getData() goes straight into convertPoint, so only X keys present in both Y
                // groups reach towersafe, and unmatched entries are dropped.
                view.towersafe(convertPoint(model.getData()));
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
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
        params.put("deviceCode", deviceCode);
        // Same endpoint as EditTowerPresenter.deiceInfo, but keyed by deviceCode and parsed into
        // TowerDeviceInfoModel instead.
        HttpUtil.get("iot/api/device/one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                TowerDeviceInfoModel model = GsonUtils.fromJson(responseObj.toString(), TowerDeviceInfoModel.class);
                view.deviceInfo(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void lastone(String deviceCode) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode", deviceCode);
        HttpUtil.get("iot/api/lifterParams/latest-one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                ElevatoLastOneModel model = GsonUtils.fromJson(responseObj.toString(), ElevatoLastOneModel.class);
                view.lastoneSucess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void wbrecode(String deviceCode, String sort, String order) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode", deviceCode);
        params.put("sort", sort);
        params.put("order", order);
        // sort and order are passed through unchecked. The same three parameters drive gzrecode
        // and hisrun, which differ only in endpoint and result bean.
        HttpUtil.get("iot/api/lifterParams/pageMaintainRecord", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                WBJlModel model = GsonUtils.fromJson(responseObj.toString(),WBJlModel.class);
                view.wbjlSucess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void gzrecode(String deviceCode, String sort, String order) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode", deviceCode);
        params.put("sort", sort);
        params.put("order", order);
        HttpUtil.get("iot/api/lifterParams/pageLifterFaultRecord", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                GZRecodeModel model = GsonUtils.fromJson(responseObj.toString(),GZRecodeModel.class);
                view.gzsucess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void hisrun(String deviceCode, String sort, String order) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode", deviceCode);
        params.put("deviceCode", deviceCode);
        params.put("sort", sort);
        params.put("order", order);
        // Run history pages through the plain lifterParams/page list with the same deviceCode,
        // sort and order handling.
        HttpUtil.get("iot/api/lifterParams/page", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                HisRunModel model = GsonUtils.fromJson(responseObj.toString(),HisRunModel.class);
                view.hisrunSucess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    // Pairs the Z values of entries with Y "1" and of the other entries by their X key
    private List<SafeConvertModel> convertPoint(List<SafeAlermModel.DataBean> data){
        // A Y equal to "1" selects the first map, and every other Y, including null, selects the
        // second. Both maps are keyed by X, so a repeated X within one group keeps only its last
        // Z.
        Map<String,Float> datay = new HashMap<>();
        Map<String,Float> datay2 = new HashMap<>();
        for (SafeAlermModel.DataBean model : data) {
            if ("1".equals(model.getY())){
                datay.put(model.getX(),model.getZ());
            }else {
                datay2.put(model.getX(),model.getZ());
            }
        }

        List<SafeConvertModel> datas = new ArrayList<>();
        // Iterates the first map, so output order follows HashMap order, not input order, and keys
        // found only in the second map are never visited.
        for(Map.Entry<String, Float> entry : datay.entrySet()){
            // A missing partner, or a partner stored with a null Z, fails this check and that X is
            // skipped. Example: (a,1,3), (a,2,5) and (b,1,4) give datay {a=3, b=4} and datay2
            // {a=5}, so the result is one SafeConvertModel(a, 3, 5) and b is dropped.
            if (datay2.get(entry.getKey())!=null){
                // The first value comes from the Y "1" group and the second from the other group,
                // in that argument order.
                datas.add(new SafeConvertModel(entry.getKey(),datay.get(entry.getKey()),datay2.get(entry.getKey())));
            }
        }
        // Empty input, or input with no X shared by both groups, returns an empty list rather than
        // null.
        return datas;
    }


}
