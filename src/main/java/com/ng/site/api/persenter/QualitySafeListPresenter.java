/*
 * Loads one page of project training records for a project with a GET request. The loading dialog
 * shows during the call. The body is parsed with Gson into QualitySafeListModel for view.Success,
 * and a failure forwards its message. Each of the three callbacks closes the dialog first.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.QualitySafeListContract;
import com.ng.site.bean.QualitySafeListModel;
import com.ng.site.utils.HttpUtil;

public class QualitySafeListPresenter implements QualitySafeListContract.Presenter {

    private QualitySafeListContract.View view;

    public QualitySafeListPresenter(QualitySafeListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void projecttranlist(String current, String size, String projectId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        // current and size come in as Strings and are sent unchanged, so the caller formats them,
        // for example "1" and "10".
        params.put("current",current);
        params.put("size",size);
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/project-train/page", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The parse runs after the dialog is hidden, so a malformed body cannot leave it
                // open.
                QualitySafeListModel model= GsonUtils.fromJson(object.toString(), QualitySafeListModel.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                // A re-login signal only closes the dialog.
                view.hideLodingDialog();
            }
        });
    }
}
