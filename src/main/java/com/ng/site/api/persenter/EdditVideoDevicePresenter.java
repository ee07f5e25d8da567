/*
 * Updates, deletes and loads a single video monitoring device record. Update sends six form fields
 * by POST. Delete and info put the device id in the URL path and send an empty parameter set. Each
 * call wraps its request in the view's loading dialog. Update and delete pass the raw BaseModel to
 * addSuccess or delSucess, and info passes a VideoInfoModel parsed with Gson to deviceInfo.
 * Failures reach view.fail.
 */
package com.ng.site.api.persenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EdditVieoDeviceContract;
import com.ng.site.bean.VideoInfoModel;
import com.ng.site.utils.HttpUtil;

public class EdditVideoDevicePresenter implements EdditVieoDeviceContract.Presenter {
    /**
     * Set once in the constructor and used by every callback to toggle the dialog and deliver
     * results.
     */
    private EdditVieoDeviceContract.View view;

    public EdditVideoDevicePresenter(EdditVieoDeviceContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * All six values are added to the form exactly as given. None is checked or skipped when
     * empty.
     */
    @Override
    public void updateDevice(String id, String deviceId, String deviceDesc, String manufacturer, String deviceType, String siteId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("deviceId", deviceId);
        params.put("deviceDesc", deviceDesc);
        params.put("manufacturer", manufacturer);
        params.put("deviceType", deviceType);
        params.put("siteId", siteId);
        // Writes the parameter set, serialized to JSON, to the log under the tag parems before the
        // request is sent.
        Log.e("parems", GsonUtils.toJson(params));
        HttpUtil.post("api/monitors/device/update", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Update yields no parsed payload. The view gets the response BaseModel directly.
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

    @Override
    public void del(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The id is appended to the path, so an id of 42 posts to api/monitors/device/del/42. The
        // empty params object is still passed to HttpUtil.post.
        HttpUtil.post("api/monitors/device/del/" + id, params, new DisposeDataListener() {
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

    @Override
    public void deiceInfo(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();

        // Uses the same path scheme with GET: an id of 42 reads api/monitors/device/42.
        HttpUtil.get("api/monitors/device/" + id, params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parses the response into VideoInfoModel for the view's deviceInfo callback.
                VideoInfoModel model = GsonUtils.fromJson(o.toString(), VideoInfoModel.class);
                view.deviceInfo(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                // A re-login signal only closes the dialog. Unlike onFailure, it sends no message
                // to the view.
                view.hideLodingDialog();
            }
        });
    }
}
