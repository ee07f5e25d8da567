/*
 * Backs a screen that loads an operation list for a project role and then adds or edits an admin
 * user. projectRoles sends a GET with query parameters and parses the reply into
 * WorkBenchPermiModel. addAdminUser and editAdminUser post a caller-built JSON string as the body
 * and hand the BaseModel straight to the view with no Gson step. Every request shows the loading
 * dialog first and hides it in each of its three callbacks. Failures go to view.fail, while a
 * relogin signal only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.WorkBenchPermilContract;
import com.ng.site.bean.WorkBenchPermiModel;
import com.ng.site.utils.HttpUtil;

public class WorkBenchPermilPresenter implements WorkBenchPermilContract.Presenter {
    private WorkBenchPermilContract.View view;

    /**
     * Registering with the view here lets the view call back into this presenter as soon as
     * construction finishes.
     */
    public WorkBenchPermilPresenter(WorkBenchPermilContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void projectRoles(String projectId, String userRoleId, String operationId, String onlyShowSelect) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("userRoleId",userRoleId);
        params.put("onlyShowSelect",onlyShowSelect);
        // WorkBenchPresenter.myOperations requests the same endpoint with operationType in place
        // of userRoleId, so both screens parse the reply into WorkBenchPermiModel.
        HttpUtil.get("wisdom/app/admin-user-operation/userOperations/v1",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                WorkBenchPermiModel workBenchPermiModel= GsonUtils.fromJson(responseObj.toString(),WorkBenchPermiModel.class);
                view.Success(workBenchPermiModel);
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
    public void addAdminUser(String jsonParams) {
        view.showLodingDialog();
        // jsonParams is sent as given, so the caller must build a body the endpoint accepts.
        HttpUtil.postJson("wisdom/app/admin-user-role/addAdminUser/v1",jsonParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.addSucess(baseModel);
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
    public void editAdminUser(String jsonParams) {
        view.showLodingDialog();
        HttpUtil.postJson("wisdom/app/admin-user-role/editAdminUser/v1",jsonParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.editSucess(baseModel);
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
