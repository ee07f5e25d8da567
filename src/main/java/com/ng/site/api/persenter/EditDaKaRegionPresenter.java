/*
 * Saves and deletes a geofence for a site by POSTing form parameters through HttpUtil. The save
 * call sends the fence's id, site, team ids, center, radius, point list, administrative names and
 * delete flag in one request. The delete call sends only the id. Both show the view's loading
 * dialog and hide it in every callback. On success they pass the raw BaseModel to the view, and on
 * failure they pass the reason to view.fail.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditDaKaRegionContract;
import com.ng.site.utils.HttpUtil;

public class EditDaKaRegionPresenter implements EditDaKaRegionContract.Presenter {
    /**
     * Set once in the constructor and then used for the loading dialog and results.
     */
    private EditDaKaRegionContract.View view;

    public EditDaKaRegionPresenter(EditDaKaRegionContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * The center, radius and points are forwarded exactly as the caller formatted them. No value
     * is parsed, checked or skipped here.
     */
    @Override
    public void addGeofence(String id, String siteId, String teamIds, String center, String radius, String points, boolean forAllTeam, String city, String citycode, String district, String province, String delFlag, String gName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("siteId", siteId);
        params.put("teamIds", teamIds);
        params.put("center", center);
        params.put("radius", radius);
        params.put("points", points);
        // Concatenating with an empty string turns the flag into the text "true" or "false" before
        // it is added to the form.
        params.put("forAllTeam", forAllTeam + "");
        params.put("city", city);
        params.put("citycode", citycode);
        params.put("district", district);
        params.put("province", province);
        params.put("delFlag", delFlag);
        params.put("gName", gName);
        HttpUtil.post("iot/api/geofence/update", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Save passes the response BaseModel straight to the view's Success callback, with
                // nothing parsed.
                view.Success(baseModel);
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
     * Deletes a geofence identified only by id, which is sent as a form field.
     */
    @Override
    public void deleGenfence(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.post("iot/api/geofence/delete", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // A successful delete is reported through delecSuccess, separately from the save
                // callback.
                view.delecSuccess(baseModel);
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
