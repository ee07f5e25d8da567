/*
 * Loads dust-monitoring data for a history screen. dustHistory fetches readings of one field for a
 * device on a given date into a HisDataModel. fzcx fetches a site's alarm threshold configuration
 * for a field into an FzCxModel. Both show the loading dialog, hide it on every outcome and report
 * failures through the shared view.fail, so that callback alone does not tell the view which
 * request failed.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.HisDataContract;
import com.ng.site.bean.FzCxModel;
import com.ng.site.bean.HisDataModel;
import com.ng.site.utils.HttpUtil;

/**
 * 历史数据
 */
public class HisDataPresenter implements HisDataContract.Presenter {

    private HisDataContract.View view;

    public HisDataPresenter(HisDataContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 历史数据
     *
     * @param deviceCode sn
     */
    @Override
    public void dustHistory(String deviceCode, String date,String field) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("deviceCode", deviceCode);
        params.put("date", date);
        // field selects which measurement the history covers; date is passed as given, with no
        // formatting here.
        params.put("field", field);
        HttpUtil.get("iot/api/raiseDustParams/history", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                HisDataModel hisModel = GsonUtils.fromJson(responseObj.toString(), HisDataModel.class);
                // History results go to Success and threshold results to fzSucess, so the view can
                // route each answer even when it has made both requests.
                view.Success(hisModel);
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
     * 查询扬尘报警阈值配置
     */
    @Override
    public void fzcx(String siteId, String fieldName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("fieldName", fieldName);
        // Queries the alarm threshold configuration for the given site and field name.
        HttpUtil.get("iot/api/raiseDustAlarmConfig/query", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                FzCxModel fzModel = GsonUtils.fromJson(responseObj.toString(), FzCxModel.class);
                view.fzSucess(fzModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                // As in dustHistory, a re-login response only closes the dialog without telling
                // the view.
                view.hideLodingDialog();
            }
        });
    }
}
