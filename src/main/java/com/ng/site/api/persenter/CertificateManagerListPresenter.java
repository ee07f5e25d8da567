/*
 * Loads one page of a user's certificates. getUserCertificateList shows the loading dialog and
 * requests the page with the user id and paging values. The listener hides the dialog before
 * passing the view either a parsed CertificateListModel or the failure message.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.CertificateManagerListContract;
import com.ng.site.bean.CertificateListModel;
import com.ng.site.utils.HttpUtil;

public class CertificateManagerListPresenter implements CertificateManagerListContract.Presenter {

    private  CertificateManagerListContract.View view ;

    public CertificateManagerListPresenter( CertificateManagerListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getUserCertificateList(String userId, String current, String size) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // The paging values arrive as strings and are sent unchanged, so any numeric checking is
        // up to the caller.
        params.put("current", current);
        params.put("size", size);
        HttpUtil.get("wisdom/app/user-certificate/page", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // The reply is converted to text and parsed into CertificateListModel; the view
                // receives only the parsed model.
                CertificateListModel certificateListModel = GsonUtils.fromJson(o.toString(), CertificateListModel.class);
                view.success(certificateListModel);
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
