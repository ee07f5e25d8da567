/*
 * Sends geofence create and delete requests for a view and routes each response back to that view.
 * The constructor stores the view and then registers itself through setPresenter, so the two hold
 * references to each other. Each request shows the loading dialog first, and every callback hides
 * it again. A successful add goes to Success, a successful delete goes to delecSuccess, and a
 * failure of either goes to fail.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddDaKaRegionContract;
import com.ng.site.utils.HttpUtil;

public class AddDaKaRegionPresenter implements AddDaKaRegionContract.Presenter {

    /**
     * The single target for every callback. It is assigned once, in the constructor, before
     * setPresenter runs.
     */
    private AddDaKaRegionContract.View view;

    public AddDaKaRegionPresenter(AddDaKaRegionContract.View view) {
        this.view = view;
        // The view field is already set at this point, so a view that calls back into the
        // presenter from setPresenter finds it usable.
        view.setPresenter(this);
    }


    /**
     * 新增围栏
     */
    @Override
    public void addGeofence(String id, String siteId, String teamIds, String center, String radius, String points
            , boolean forAllTeam, String city, String citycode, String district, String province, String delFlag) {

        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        requestParams.put("siteId", siteId);
        requestParams.put("teamIds", teamIds);
        requestParams.put("center", center);
        requestParams.put("radius", radius);
        requestParams.put("points", points);
        // Concatenating with an empty string turns the boolean into the text "true" or "false".
        requestParams.put("forAllTeam", "" + forAllTeam);
        requestParams.put("city", city);
        requestParams.put("citycode", citycode);
        requestParams.put("district", district);
        requestParams.put("province", province);
        requestParams.put("delFlag", delFlag);

        // All twelve values go out as form parameters in one POST, and a null argument is passed
        // to put unchanged.
        HttpUtil.post("iot/api/geofence/add", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                view.Success(ts);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            // On a re-login failure only the dialog is hidden. The view gets neither Success nor
            // fail, so it cannot rely on one of them to reset its state.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });

    }


    /**
     * 删除轮廓
     */

    @Override
    public void deleGenfence(String id) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);

        // A delete carries only the id. Its success is reported through delecSuccess, not Success,
        // so the view can tell the two outcomes apart.
        HttpUtil.post("iot/api/geofence/delete", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                view.delecSuccess(ts);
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
}
