/*
 * Loads paged child teams and a team's members, and submits a member transfer, for a team
 * selection screen through TeamSelectTransContract.View. Every call follows one pattern: it shows
 * the loading dialog, sends the request through HttpUtil and hides the dialog in all three
 * callbacks. List results are parsed from the response text with Gson before they reach the view.
 * The transfer result goes on as the raw BaseModel. onFailure messages go to view.fail, while
 * FailReLogin only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.TeamSelectTransContract;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamUserAllModel;
import com.ng.site.utils.HttpUtil;

public class TeamSelectTransPresenter implements TeamSelectTransContract.Presenter{

    private TeamSelectTransContract.View view;
    /**
     * Hands itself to the view with setPresenter right away, so the view can call back into this
     * presenter.
     */
    public TeamSelectTransPresenter(TeamSelectTransContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void teamPage(String projectId, String teamId, int current, int size, String contractorId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        // The teamId argument is sent under the key parentId, not teamId.
        params.put("parentId",teamId);
        // Paging values are sent as decimal strings, so current 2 and size 10 become "2" and "10".
        params.put("current",""+current);
        params.put("size",""+size);
        params.put("contractorId",contractorId);
        HttpUtil.get("wisdom/app/admin-user-role/teamPage/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                MailPermiModel backModelList = GsonUtils.fromJson(responseObj.toString(),MailPermiModel.class);
                view.Success(backModelList);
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
    public void allUser(String id) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // Only the team id is sent, and the reply is parsed as TeamUserAllModel.
        params.put("teamId",id);
        HttpUtil.get("wisdom/app/team-user/allUser/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                TeamUserAllModel teamUserAllModel = GsonUtils.fromJson(responseObj.toString(),TeamUserAllModel.class);
                view.teamUserSucess(teamUserAllModel);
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
    public void transferFromOtherTeam(String json) {
        view.showLodingDialog();
        // The caller supplies the complete JSON body, and it is posted exactly as given with no
        // fields added.
        HttpUtil.postJson("wisdom/app/team-user/transferFromOtherTeam/v1", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.transSucess(baseModel);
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
