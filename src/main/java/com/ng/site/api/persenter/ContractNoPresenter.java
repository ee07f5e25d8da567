/*
 * Runs the signing steps for a team contract. reSignContract and personSignerId each show the
 * loading dialog, send the contract number and hide the dialog in their success and failure
 * callbacks. Both pass extra caller values straight back to the view with the result.
 * getContractContent checks a site and signer without any dialog. On success it calls isqdSucess
 * with the signer's id, picture, name and team; on failure it calls isqd. The only state any of
 * them keeps is the view given to the constructor.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ContractNoContract;
import com.ng.site.bean.PersoinSigerModel;
import com.ng.site.utils.HttpUtil;

public class ContractNoPresenter implements ContractNoContract.Presenter {

    private ContractNoContract.View view;

    public ContractNoPresenter(ContractNoContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void reSignContract(String contractNo, String version, String teamId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // version and teamId are not sent. The listener captures them and returns them through
        // resuccess, so the view can continue with the same values.
        params.put("contractNo", contractNo);
        HttpUtil.get("api/contract/reSignContract/v2", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.resuccess(baseModel, version, teamId);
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

    @Override
    public void personSignerId(String contractNo,String userId,String userPic,final String userName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // contractNo is the only parameter. userId, userPic and userName reach only
        // personSignerIdSuccess, together with the parsed PersoinSigerModel.
        params.put("contractNo", contractNo);
        HttpUtil.get("wisdom/api/team-contract/open/personSignerId", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                PersoinSigerModel persoinSigerModel = GsonUtils.fromJson(o.toString(), PersoinSigerModel.class);
                view.personSignerIdSuccess(persoinSigerModel,userId,userPic,userName);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // Re-login calls no view method.
            @Override
            public void FailReLogin() {

            }
        });
    }
    @Override
    public void getContractContent(String siteId, final String singUserId, final String userPic, final String userName, final String teamId) {
        // No loading dialog is shown here.
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        params.put("singUserId", singUserId);

        // The reply body is ignored, so the request's outcome alone picks the view method. A
        // failed request leads to isqd rather than to fail with a message.
        HttpUtil.get("wisdom/api/team-contract/getContractContent/v2", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.isqdSucess(singUserId, userPic, userName, teamId);
            }

            @Override
            public void onFailure(String message) {
                view.isqd();
            }

            // Re-login calls no view method.
            @Override
            public void FailReLogin() {

            }
        });
    }
}
