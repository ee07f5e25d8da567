/*
 * Loads one page of teams for a project and parent, filtered by contractor and optionally leaving
 * out exited entries, and hands the parsed result to its view. The constructor binds the presenter
 * to the view, the request shows the loading dialog, and each callback hides it.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ContractTeamSelectContract;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.utils.HttpUtil;

public class ContractTemaSelctPresenter implements ContractTeamSelectContract.Presenter{
    private ContractTeamSelectContract.View view;

    public ContractTemaSelctPresenter(ContractTeamSelectContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void teamPage(String projectId, String parentId, int current, int size, String contractorId,boolean hideExit) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("parentId",parentId);
        // Numbers and the boolean are sent as strings built by concatenation; for example current
        // 2, size 20 and hideExit true go out as "2", "20" and "true".
        requestParams.put("current",""+current);
        requestParams.put("size",""+size);
        requestParams.put("contractorId",contractorId);
        requestParams.put("hideExit",hideExit+"");
        HttpUtil.get("wisdom/app/admin-user-role/teamPage/v1", requestParams, new DisposeDataListener() {
            // On a relogin signal only the dialog is closed, and the view gets no other callback
            // from this request.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson parses the response text into MailPermiModel, the same model the team
                // request in the user-list presenter uses.
                MailPermiModel model= GsonUtils.fromJson(responseObj.toString(),MailPermiModel.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
