/*
 * Handles two contract actions for a list screen. reSignContract asks for a contract to be signed
 * again by its number and returns the raw BaseModel. personSignerId fetches signer data for a
 * contract number and parses it into PersoinSigerModel. Both show the loading dialog first and
 * hide it in their success and failure callbacks, and every result goes to the view set at
 * construction.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ContactListContract;
import com.ng.site.bean.PersoinSigerModel;
import com.ng.site.utils.HttpUtil;

public class ContractListPresenter implements ContactListContract.Presenter {
    private ContactListContract.View view;

    public ContractListPresenter(ContactListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void reSignContract(String contractNo) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("contractNo", contractNo);

        // Only contractNo is sent, and the reply is handed on unparsed.
        HttpUtil.get("api/contract/reSignContract/v2", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.success(baseModel);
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
    public void personSignerId(String contractNo,String userId,String userpic) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // userId and userpic are not sent with the request. The anonymous listener captures them,
        // so they come back to the view with the parsed signer data and tie the reply to the user
        // it was requested for.
        params.put("contractNo", contractNo);

        HttpUtil.get("wisdom/api/team-contract/open/personSignerId", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                PersoinSigerModel persoinSigerModel = GsonUtils.fromJson(o.toString(), PersoinSigerModel.class);
                view.personSignerIdSuccess(persoinSigerModel,userId,userpic);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);

            }

            // No view method is called on re-login.
            @Override
            public void FailReLogin() {

            }
        });
    }


}
