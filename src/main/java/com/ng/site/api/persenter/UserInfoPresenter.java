/*
 * Loads one team member's details and updates that member's work role, work type and job type,
 * reporting to UserInfoContract.View. Both methods show the loading dialog, call HttpUtil and hide
 * the dialog in every callback. The detail reply is parsed with Gson into TeamUserDetailModel,
 * while the update passes the raw BaseModel to updateWorkSucess. Failures go to view.fail, and
 * FailReLogin only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.UserInfoContract;
import com.ng.site.bean.TeamUserDetailModel;
import com.ng.site.utils.HttpUtil;

public class UserInfoPresenter implements UserInfoContract.Presenter{

    private UserInfoContract.View view;
    /**
     * Registers itself through view.setPresenter so the view can call back into this presenter.
     */
    public UserInfoPresenter(UserInfoContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void geTeamUserDetail(String teamUserId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The member is identified only by teamUserId.
        params.put("teamUserId",teamUserId);
        HttpUtil.get("wisdom/app/team-user/teamUserDetail/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                TeamUserDetailModel teamUserDetailModel = GsonUtils.fromJson(responseObj.toString(), TeamUserDetailModel.class);
                view.userInfo(teamUserDetailModel);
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
    public void updateWorkTypeOrJobType(String teamUserId, String workRole, String workType, String jobType) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // All four values are sent as parameters of a POST request, unlike the GET used to fetch
        // the details.
        params.put("teamUserId",teamUserId);
        params.put("workRole",workRole);
        params.put("workType",workType);
        params.put("jobType",jobType);
        HttpUtil.post("wisdom/app/team-user/updateWorkTypeOrJobType/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.updateWorkSucess(baseModel);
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
