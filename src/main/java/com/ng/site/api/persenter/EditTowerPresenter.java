/*
 * Drives a device edit screen through four server calls: saving a device from a prepared JSON
 * body, fetching the supplierUser list, loading one device by id, and deleting one by id. Each
 * call shows the loading dialog, issues the request, and then hides the dialog in every callback
 * before routing the outcome to a method on the view. The list and info calls turn the response
 * object's string form into typed beans with Gson. Save and delete pass the BaseModel through
 * unchanged.
 */
package com.ng.site.api.persenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditTowerContract;
import com.ng.site.bean.CsListModel;
import com.ng.site.bean.DustDeviceInfoModel;
import com.ng.site.utils.HttpUtil;

public class EditTowerPresenter implements EditTowerContract.Presenter {
        private EditTowerContract.View view;
    public EditTowerPresenter(EditTowerContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addDevice(String json) {
        view.showLodingDialog();
        Log.e("json",json);
        // postJson sends the caller's string as the body and adds nothing here, so the caller must
        // already have built the whole device object.
        HttpUtil.postJson("iot/api/device/saveOrUpdate", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.addSuccess(baseModel);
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
    public void cslist() {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The params object stays empty, so the list is requested with no filters.
        HttpUtil.get("iot/api/supplierUser/list",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The bean is parsed from responseObj.toString(), not from baseModel, so this
                // relies on that string being the response JSON.
                CsListModel model = GsonUtils.fromJson(responseObj.toString(), CsListModel.class);
                view.listSucess(model);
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
    public void deiceInfo(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id",id);
        Log.e("parems",GsonUtils.toJson(params));
        // Looks the device up by id, while ElevatoDetailPresenter.deviceInfo queries the same
        // endpoint by deviceCode.
        HttpUtil.get("iot/api/device/one",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                DustDeviceInfoModel model = GsonUtils.fromJson(responseObj.toString(), DustDeviceInfoModel.class);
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
    public void del(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id",id);
        // Delete uses a form POST rather than postJson and sends only the id.
        HttpUtil.post("iot/api/device/del", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.delSucess(baseModel);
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


}
