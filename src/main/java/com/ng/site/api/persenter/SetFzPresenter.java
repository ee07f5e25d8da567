/*
 * Saves or updates an alarm threshold setting for a site by posting form parameters, then reports
 * the outcome to its view. The constructor registers the presenter with the view. Each callback
 * hides the loading dialog before the view is told anything.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SetFzContract;
import com.ng.site.utils.HttpUtil;

public class SetFzPresenter implements SetFzContract.Presenter {
    private SetFzContract.View view;

    public SetFzPresenter(SetFzContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * pmSetString goes out as "fieldName" and fzString as "threshold", posted as a form. Success
     * and failure are passed to the view; re-login just closes the dialog.
     */
    @Override
    public void setFz(String siteId, String pmSetString, String fzString) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("fieldName", pmSetString);
        params.put("threshold", fzString);
        // siteId, fieldName and threshold all go out as strings. Nothing here checks whether they
        // are empty or whether threshold is numeric, so that is left to the caller or the server.
        HttpUtil.post("iot/api/raiseDustAlarmConfig/saveOrUpdate", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.addSuccess(baseModel);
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
}
