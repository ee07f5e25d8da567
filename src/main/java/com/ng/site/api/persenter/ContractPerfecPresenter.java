/*
 * Fetches a contract's content for a site and signer, and posts an edited page as JSON, passing
 * each result to its view. The constructor registers the presenter with the view through
 * setPresenter, so the view can reach it once construction ends. Each request shows the loading
 * dialog first, and every listener branch (relogin, success, failure) hides it before anything
 * else. Success goes to success or submitsuccess, and failures pass the server message to fail.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ContractPerfectContract;
import com.ng.site.bean.ContractContentModel;
import com.ng.site.utils.HttpUtil;

public class ContractPerfecPresenter implements ContractPerfectContract.Presenter{
    /**
     * Receives every dialog, result and error callback; it is assigned once in the constructor and
     * never replaced.
     */
    private ContractPerfectContract.View view;

    public ContractPerfecPresenter(ContractPerfectContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void getContractContent(String siteId, String singUserId) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("siteId",siteId);
        requestParams.put("singUserId",singUserId);
        HttpUtil.get("wisdom/api/team-contract/getContractContent/v2", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The response object is turned back into text with toString and parsed by Gson
                // into ContractContentModel, so the response's fields must match that class.
                ContractContentModel model= GsonUtils.fromJson(responseObj.toString(),ContractContentModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });

    }

    @Override
    public void saveRedisPage(String jsonstr) {
        view.showLodingDialog();
        // jsonstr is handed to postJson without being read or changed here, and on success only
        // the BaseModel wrapper reaches the view, with nothing parsed from responseObj.
        HttpUtil.postJson("wisdom/api/team-contract/saveRedisPage", jsonstr, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.submitsuccess(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }

}
