/*
 * Fetches the contractors of one project. projectContractors shows the loading dialog, sends
 * projectId in a GET, and closes the dialog in each callback. On success the body is parsed into
 * SouSuQyModel and passed to view.Success. A failure reason goes to view.fail, and the re-login
 * path only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SuoSuQyContract;
import com.ng.site.bean.SouSuQyModel;
import com.ng.site.utils.HttpUtil;

public class SuoSuQyPresenter implements SuoSuQyContract.Presenter {
    private SuoSuQyContract.View view;

    /**
     * The view gets this presenter at construction, so each holds the other.
     */
    public SuoSuQyPresenter(SuoSuQyContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void projectContractors(String projectId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/contractor/projectContractors/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // responseObj is converted to JSON text through toString before Gson parses it
                // into SouSuQyModel.
                SouSuQyModel siteListContract=GsonUtils.fromJson(responseObj.toString(),SouSuQyModel.class);
                view.Success(siteListContract);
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
