/*
 * Backs a device-adding screen with four independent requests. One saves a device from a
 * caller-built JSON body, one lists supplier users, one fetches CAD data for a device type and
 * site, and one loads project information. Each shows the loading dialog and hides it in every
 * callback. Each query parses its raw payload with Gson into its own model and passes it to a
 * dedicated view method, while the save passes the BaseModel to addSuccess. Failures of any
 * request go to fail.
 */
package com.ng.site.api.persenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddDustContract;
import com.ng.site.bean.CADModel;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.SiteBaseInfoModel;
import com.ng.site.utils.HttpUtil;

public class AddDustPresenter implements AddDustContract.Presenter {

    private AddDustContract.View view;

    public AddDustPresenter(AddDustContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addDevice(String json) {
        view.showLodingDialog();
        // Logs the whole JSON body at error level under the tag "json" before it is sent.
        Log.e("json", json);
        // The body is posted exactly as given; the presenter neither builds nor checks it.
        HttpUtil.postJson("iot/api/device/saveOrUpdate", json, new DisposeDataListener() {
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

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void cslist() {
        view.showLodingDialog();
        // Left empty, so the list request carries no query parameters.
        RequestParams requestParams = new RequestParams();
        HttpUtil.get("iot/api/supplierUser/list", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                // The payload o is turned back into a string and parsed into CsListModel; ts is
                // not passed on.
                CsListModel csListModel = GsonUtils.fromJson(o.toString(), CsListModel.class);
                view.listSucess(csListModel);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Sends deviceType and siteId as query parameters of a GET and passes the parsed CADModel to
     * cadSucess.
     */
    @Override
    public void getCAD(String deviceType, String siteId) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceType", deviceType);
        requestParams.put("siteId", siteId);
        HttpUtil.get("iot/api/device/getCAD", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                CADModel cadModel = GsonUtils.fromJson(o.toString(), CADModel.class);
                view.cadSucess(cadModel);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Fetches project details by projectId from a different path prefix than the device calls and
     * passes the parsed SiteBaseInfoModel to siteDetailSucess.
     */
    @Override
    public void projectInfo(String projectId) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("projectId", projectId);
        HttpUtil.get("wisdom/app/project/projectInfo/v1", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                SiteBaseInfoModel siteBaseInfoModel = GsonUtils.fromJson(o.toString(), SiteBaseInfoModel.class);
                view.siteDetailSucess(siteBaseInfoModel);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            // As in the other requests, a re-login failure only hides the dialog.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });

    }
}
