/*
 * Hands a project over to another administrator. getCode posts the new administrator's phone and
 * the project id to the send-transfer-code endpoint. transferProject posts name, phone, project id
 * and a verification code. Both are form posts whose BaseModel is passed to the view without
 * parsing, and each callback hides the loading dialog first.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ZRManagerContract;
import com.ng.site.utils.HttpUtil;

public class ZRManagerPresenter implements ZRManagerContract.Presenter{
    private ZRManagerContract.View view;
    public ZRManagerPresenter(ZRManagerContract.View view){
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void transferProject(String adminUserName, String adminUserPhone, String projectId, String verificationCode) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("adminUserName",adminUserName);
        params.put("adminUserPhone",adminUserPhone);
        params.put("projectId",projectId);
        params.put("verificationCode",verificationCode);
        HttpUtil.post("wisdom/app/admin-user-role/transferProject/v1",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Success receives the BaseModel as it is, so the view must read any status or
                // message from it.
                view.Success(baseModel);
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

    @Override
    public void getCode(String adminUserPhone, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("adminUserPhone",adminUserPhone);
        params.put("projectId",projectId);
        HttpUtil.post("wisdom/app/admin-user-role/sendTransferCode/v1",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // getCodeSucess is a separate callback from Success, so the view can tell the
                // reply to the code request apart from the transfer result.
                view.getCodeSucess(baseModel);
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
