/*
 * Manages a single dust-monitoring device. It saves the device from a JSON body built by the
 * caller, loads its details by id, deletes it, and loads a supplier user list. Each method shows
 * the view's loading dialog, sends the request through HttpUtil and hides the dialog in every
 * callback. Loaded data is parsed with Gson into CsListModel or DustDeviceInfoModel, while save
 * and delete pass the raw BaseModel to the view. Three of the four methods report failures to
 * view.fail. The list request only hides the dialog when it fails.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditDustContract;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.DustDeviceInfoModel;
import com.ng.site.utils.HttpUtil;

public class EditDustPresenter implements EditDustContract.Presenter {
    /**
     * Set once in the constructor and used by every callback to toggle the dialog and deliver
     * results.
     */
    private EditDustContract.View view;

    public EditDustPresenter(EditDustContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * The body is posted as-is through postJson, so the caller must supply the complete device
     * JSON. This presenter adds no fields of its own.
     */
    @Override
    public void addDevice(String json) {
        view.showLodingDialog();
        HttpUtil.postJson("iot/api/device/saveOrUpdate", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.addSuccess(baseModel);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });

    }

    /**
     * The supplier user list takes no filters, so an empty parameter set is sent.
     */
    @Override
    public void cslist() {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        HttpUtil.get("iot/api/supplierUser/list", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parses the list into CsListModel for listSucess.
                CsListModel model = GsonUtils.fromJson(o.toString(), CsListModel.class);
                view.listSucess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });

    }

    @Override
    public void deiceInfo(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // Here the id is a query parameter to device/one, not part of the path.
        params.put("id", id);
        HttpUtil.get("iot/api/device/one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parses the device details into DustDeviceInfoModel for the view's deviceInfo
                // callback.
                DustDeviceInfoModel model = GsonUtils.fromJson(o.toString(), DustDeviceInfoModel.class);
                view.deviceInfo(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Deletes by id sent as a POST form field. The raw BaseModel goes to delSucess.
     */
    @Override
    public void del(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.post("iot/api/device/del", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {

                view.hideLodingDialog();
                view.delSucess(baseModel);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });

    }
}
