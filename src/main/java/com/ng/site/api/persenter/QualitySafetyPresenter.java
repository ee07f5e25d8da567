/*
 * Fetches helper-content data for one project with a single GET. The data is parsed with Gson into
 * QualitySafeBean and passed to view.success. The loading dialog shows during the call, and each
 * callback closes it before reporting. A failure forwards its message; a re-login signal only
 * closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.QualitysafetyContract;
import com.ng.site.bean.QualitySafeBean;
import com.ng.site.utils.HttpUtil;

public class QualitySafetyPresenter implements QualitysafetyContract.Presenter {

    private QualitysafetyContract.View view;

    public QualitySafetyPresenter(QualitysafetyContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void geHhelperContent(String projectId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        // projectId is the only query value sent.
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/helper-content/app-hidden-count", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The dialog is already hidden when this parse runs, so an exception here leaves
                // no spinner behind.
                QualitySafeBean model= GsonUtils.fromJson(object.toString(), QualitySafeBean.class);
                view.success(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);

            }

            @Override
            public void FailReLogin() {
                // No view callback other than closing the dialog happens on re-login.
                view.hideLodingDialog();
            }
        });
    }
}
