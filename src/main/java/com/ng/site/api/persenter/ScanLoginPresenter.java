/*
 * Pages through the user's projects so one can be chosen, then posts the chosen project id with a
 * uuid to the QR-code login endpoint. Both calls show a loading dialog and hide it in every
 * callback. Only the project list also calls view.relogin on a re-login signal, so an expired
 * session shows up at that step and not at the later post.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ScanLoginContract;
import com.ng.site.bean.SiteListModel;
import com.ng.site.utils.HttpUtil;

public class ScanLoginPresenter implements ScanLoginContract.Presenter {

    private ScanLoginContract.View view;

    public ScanLoginPresenter(ScanLoginContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void pageMyQiyeSites(String current, String pageSize) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("current", current);
        // The page size is sent under the key "size", not "pageSize".
        params.put("size", pageSize);
        HttpUtil.get("wisdom/app/project/pageMyProjects/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SiteListModel model = GsonUtils.fromJson(responseObj.toString(), SiteListModel.class);
                view.siteListSuccess(model);
            }

            // A failure closes the dialog and passes the reason to the view.
            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                // This is the only callback in this presenter that asks the view to re-login;
                // addQrCodeLoginInfo only closes the dialog on the same signal.
                view.relogin();
            }
        });
    }

    @Override
    public void addQrCodeLoginInfo(String projectId, String uuid) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);
        params.put("uuid", uuid);
        // The project id and uuid are posted as form parameters rather than as JSON, and the
        // response is parsed as the generic BaseModel.
        HttpUtil.post("wisdom/app/admin-user/addQrCodeLoginInfo/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                BaseModel model = GsonUtils.fromJson(responseObj.toString(), BaseModel.class);
                view.sucess(model);
            }

            @Override
            public void onFailure(String reasonObj) {
                // Here the view is told of the failure before the dialog is hidden, the reverse of
                // the other callbacks, so whatever the view does in fail runs while the dialog is
                // still up.
                view.fail(reasonObj);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
