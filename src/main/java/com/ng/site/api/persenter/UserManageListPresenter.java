/*
 * Requests one page of helper auditors for a project and hands the parsed result to its view. The
 * constructor links view and presenter both ways. helperauditor then shows the loading dialog,
 * issues a GET with paging and project parameters, and in each of its three callbacks hides the
 * dialog before reporting success or failure.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.UserManageListContract;
import com.ng.site.bean.UserManageListModel;
import com.ng.site.utils.HttpUtil;

public class UserManageListPresenter  implements UserManageListContract.Presenter{
    private UserManageListContract.View view;
    public UserManageListPresenter(UserManageListContract.View view){
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void helperauditor(String current, String size, String projectId) {
        // The dialog opened here is closed in every callback below, so each response path must
        // keep its hideLodingDialog call.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("current",current);
        params.put("size",size);
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/helper-auditor/page",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                UserManageListModel userManageListModel= GsonUtils.fromJson(responseObj.toString(), UserManageListModel.class);
                view.Success(userManageListModel);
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
