/*
 * Posts a role id and an admin user name to the editSuperUser endpoint and hands the result to the
 * bound view. The constructor binds itself to the view through setPresenter. editSuperUser shows
 * the loading dialog, and each of its three callbacks hides it. On success it then forwards the
 * BaseModel, and on failure the message.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditSuperManageContract;
import com.ng.site.utils.HttpUtil;

public class EditSuperManagePresenter implements EditSuperManageContract.Presenter {
    private EditSuperManageContract.View view;
    public EditSuperManagePresenter(EditSuperManageContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void editSuperUser(String userRoleId, String adminUserName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("userRoleId",userRoleId);
        params.put("adminUserName",adminUserName);
        HttpUtil.post("wisdom/app/admin-user-role/editSuperUser/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.Success(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // On a re-login result the dialog closes, but the view is told nothing else.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
