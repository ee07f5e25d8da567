/*
 * Creates a team under a project by posting the project id, team name, contractor id and parent id
 * as form parameters. It reports success with the BaseModel through Success and failure through
 * fail, and a re-login only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddTeamContract;
import com.ng.site.utils.HttpUtil;

public class AddTeamPresenter implements AddTeamContract.Presenter {

    private AddTeamContract.View view;

    public AddTeamPresenter(AddTeamContract.View view) {
        this.view = view;
        // The view is stored before it is given this presenter.
        view.setPresenter(this);
    }

    /**
     * 新增分班组
     */
    @Override
    public void addTeam(String projectId, String teamName, String contractorId, String parentId) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("projectId", projectId);
        requestParams.put("teamName", teamName);
        requestParams.put("contractorId", contractorId);
        requestParams.put("parentId", parentId);

        // The parentId is passed through unchanged, including a null or empty value.
        HttpUtil.post("wisdom/app/team/add/v1", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                view.Success(ts);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            // A re-login failure produces no view callback beyond hiding the dialog.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
