/*
 * Drives the bank-card form through AddBankContract. Both requests show the loading dialog first,
 * go through HttpUtil with a DisposeDataListener, and hide the dialog on success or failure before
 * passing the result or message to the view. addBank posts form fields and hands back the
 * listener's BaseModel as is, while getBank does a GET by card number and parses the response
 * payload into a BackModel.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddBankContract;
import com.ng.site.bean.BackModel;
import com.ng.site.utils.HttpUtil;

public class AddBankPresenter implements AddBankContract.Presenter {

    private AddBankContract.View view;

    public AddBankPresenter(AddBankContract.View view){
        this.view = view;
        // Registers this presenter with the view inside the constructor, so the view holds it as
        // soon as the presenter is created.
        this.view.setPresenter(this);
    }

    //提交银行
    @Override
    public void addBank(String userId, String bankId, String bankAddress, String bankCard, String id, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("bankCard",bankCard);
        params.put("userId",userId);
        params.put("bankId",bankId);
        params.put("bankAddress",bankAddress);
        params.put("id",id);
        params.put("projectId",projectId);
        HttpUtil.post("wisdom/api/user-bank/save", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                // The save returns no typed payload; the view receives the listener's BaseModel
                // unparsed.
                view.success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                // On a re-login failure only the dialog is hidden; the view gets neither success
                // nor fail.
                view.hideLodingDialog();
            }
        });
    }

    //获取银行名
    @Override
    public void getBank(String cardNo) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("cardNo",cardNo);
        HttpUtil.get("wisdom/open/bank/getCardBank", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                // o is the raw payload, so its toString text must be JSON whose fields match
                // BackModel for GsonUtils to fill it.
                BackModel model1 = GsonUtils.fromJson(o.toString(), BackModel.class);
                view.backSucess(model1);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {

            }
        });
    }
}
