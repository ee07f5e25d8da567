/*
 * Serves two lookups behind one view: workers under a team filtered by type and keyword, and a
 * page of teams under a project and parent. Both send GET requests through HttpUtil and parse the
 * response text with Gson. Users are reported through success and teams through TeamSuccess, while
 * errors from both go to fail. The constructor registers the presenter with the view.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ContractUserLIstContract;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.utils.HttpUtil;

public class ContractUserListPresenter implements ContractUserLIstContract.Presenter{
    private ContractUserLIstContract.View view;

    public ContractUserListPresenter(ContractUserLIstContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void getLaborSiteUser(String teamId, String type, String keyWord, boolean showdio, boolean hideDeparture) {
        // The dialog is shown only when showdio is true, but every callback below calls
        // hideLodingDialog whatever the flag was.
        if (showdio) {
            view.showLodingDialog();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("teamId",teamId);
        requestParams.put("keyWord",keyWord);
        requestParams.put("type",type);
        // hideDeparture is sent as the string "true" or "false".
        requestParams.put("hideDeparture",hideDeparture+"");
        HttpUtil.get("wisdom/api/team-contract/contractUserList/v2", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The response text is parsed into ContractUserListV2Model before success is
                // called.
                ContractUserListV2Model model= GsonUtils.fromJson(responseObj.toString(),ContractUserListV2Model.class);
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
    public void teamPage(String projectId, String parentId, int current, int size) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("parentId",parentId);
        requestParams.put("current",""+current);
        requestParams.put("size",""+size);
        HttpUtil.get("wisdom/app/admin-user-role/teamPage/v1", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                MailPermiModel model= GsonUtils.fromJson(responseObj.toString(),MailPermiModel.class);
                // Team results use a separate view callback from the user list, so the two answers
                // arrive at different view methods.
                view.TeamSuccess(model);
            }

            @Override
            public void onFailure(String message) {
                // The dialog is cleared and the failure message is passed to the view.
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
