/*
 * Fetches the contractors of a project. projectContractors shows the loading dialog and requests
 * the list by project id. It hides the dialog in every callback, then hands the view either a
 * CjUiteListModel parsed from the reply or the failure message.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.CjUniteListContract;
import com.ng.site.bean.CjUiteListModel;
import com.ng.site.utils.HttpUtil;

public class CjUniteListPresenter implements CjUniteListContract.Presenter {

    private CjUniteListContract.View view;

    public CjUniteListPresenter(CjUniteListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void projectContractors(String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);
        HttpUtil.get("wisdom/app/contractor/projectContractors/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // The reply object is converted to text and parsed into CjUiteListModel before the
                // view sees it.
                CjUiteListModel cjUiteListModel = GsonUtils.fromJson(o.toString(), CjUiteListModel.class);
                view.Success(cjUiteListModel);

            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);

            }

            // A re-login signal only hides the dialog.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();

            }
        });
    }
}
