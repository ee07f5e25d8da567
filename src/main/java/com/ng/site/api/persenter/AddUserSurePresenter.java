/*
 * Looks up a person's details and adds that person to a team. getById sends userId as a GET query
 * and passes the parsed UserDetailModel to userInfo. addTeamUser posts six form fields and reports
 * success with the BaseModel through Success. Both requests show the loading dialog and hide it in
 * every callback. The presenter does not require getById to run before addTeamUser.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddUserSureContract;
import com.ng.site.bean.UserDetailModel;
import com.ng.site.utils.HttpUtil;

public class AddUserSurePresenter implements AddUserSureContract.Presenter {

    private AddUserSureContract.View view;

    public AddUserSurePresenter(AddUserSureContract.View view) {
        this.view = view;
        // Registration happens after the field is set, so the view can call into the presenter at
        // once.
        view.setPresenter(this);
    }

    /**
     * 获取人详细资料
     */

    @Override
    public void getById(String userId) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", userId);

        // A read-only lookup, so it uses GET with userId as the only parameter.
        HttpUtil.get("wisdom/app/user/getById/v1", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                // The payload is parsed into UserDetailModel. On re-login only the dialog is
                // hidden.
                UserDetailModel userDetailModel = GsonUtils.fromJson(o.toString(), UserDetailModel.class);
                view.userInfo(userDetailModel);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                // The error text goes to the same fail method that addTeamUser uses, so the view
                // cannot tell from the callback which request failed.
                view.fail(error);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();

            }
        });
    }

    /**
     * 新增人员到班组
     */

    @Override
    public void addTeamUser(String teamId, String userId, String workRole, String workType, String jobType,String leaderUser) {

        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("teamId", teamId);
        requestParams.put("userId", userId);
        requestParams.put("workRole", workRole);
        requestParams.put("workType", workType);
        requestParams.put("jobType", jobType);
        // leaderUser is sent as a string; any conversion from a flag is the caller's job.
        requestParams.put("leaderUser", leaderUser);

        // As in getById, failures here reach the view through fail.
        HttpUtil.post("wisdom/app/team-user/addTeamUser/v1", requestParams, new DisposeDataListener() {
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

            @Override
            public void FailReLogin() {
                // Only the dialog is hidden, so the view gets no Success or fail after a re-login
                // failure.
                view.hideLodingDialog();
            }
        });

    }
}
