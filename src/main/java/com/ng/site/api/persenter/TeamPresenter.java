/*
 * Sends team requests to the server for a team screen and reports the results through
 * TeamContract.View. Each public method shows the loading dialog, builds request parameters and
 * issues the call through HttpUtil. Every callback hides the dialog before it reports anything.
 * Success goes to a view method and onFailure goes to view.fail, while FailReLogin only hides the
 * dialog. The view is the only state, and it is set once in the constructor.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.TeamContract;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.utils.HttpUtil;

public class TeamPresenter implements TeamContract.Presenter{

    private TeamContract.View view;
    /**
     * Registers itself with the view through setPresenter, so from construction on the view and
     * this presenter hold references to each other.
     */
    public TeamPresenter(TeamContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addTeam(String projectId, String teamName, String contractorId,String parentId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("teamName",teamName);
        params.put("contractorId",contractorId);
        params.put("parentId",parentId);
        // On success the server's BaseModel goes straight to addSucess, and the response body is
        // not parsed here.
        HttpUtil.post("wisdom/app/team/add/v1", params, new DisposeDataListener() {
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
    public void myTeamView(String projectId, String teamId, String contractorId, boolean hideExit, boolean showContractorName, boolean editModel, boolean hideDeparture, int current, int size, String keyword, boolean showLoading) {
        // When showLoading is false no dialog is shown, yet each callback below still calls
        // hideLodingDialog.
        if(showLoading)
        view.showLodingDialog();
        RequestParams params =new RequestParams();
        params.put("projectId",projectId);
        // teamId is sent only when it is non-empty, so a null or "" value leaves the key out of
        // the request.
        if(!TextUtils.isEmpty(teamId))
        params.put("teamId",teamId);
        params.put("contractorId",contractorId);
        // Booleans and ints are sent as strings, so hideExit false becomes "false" and current 1
        // becomes "1".
        params.put("hideExit",hideExit+"");
        params.put("showContractorName",showContractorName+"");
        params.put("editModel",editModel+"");
        params.put("hideDeparture",hideDeparture+"");
        params.put("current",current+"");
        params.put("size",size+"");
        params.put("keyword",keyword);
        HttpUtil.get("wisdom/app/admin-user-role/myTeamView/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The raw response text is parsed into TeamUserModel with Gson before it reaches
                // the view.
                TeamUserModel teamUserModel = GsonUtils.fromJson(responseObj.toString(),TeamUserModel.class);
                view.teamUserSucess(teamUserModel);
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
