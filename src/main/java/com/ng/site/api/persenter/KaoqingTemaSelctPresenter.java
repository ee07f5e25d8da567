/*
 * Loads one page of teams for a team-picker screen with a GET to the admin-user-role team-page
 * endpoint. The reply is parsed into MailPermiModel for the view's Success callback. The view is
 * bound in the constructor, and success, failure and re-login all close the loading dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.KaoqingTeamSelectContract;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.utils.HttpUtil;

public class KaoqingTemaSelctPresenter implements KaoqingTeamSelectContract.Presenter {
    private KaoqingTeamSelectContract.View view;
    /**
     * Binds the view and registers this presenter with it so the view can start requests.
     */
    public KaoqingTemaSelctPresenter(KaoqingTeamSelectContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 团队选择
     * @param projectId
     * @param parentId
     * @param current
     * @param size
     * @param contractorId
     * @param hideExit
     */
    @Override
    public void teamPage(String projectId, String parentId, int current, int size, String contractorId, boolean hideExit) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("parentId",parentId);
        params.put("current",current+"");
        params.put("size",size+"");
        params.put("contractorId",contractorId);
        // showAllTeam is always the literal "true", while hideExit follows the caller. String
        // concatenation turns the boolean into "true" or "false", and an int such as current 1
        // into "1".
        params.put("showAllTeam","true");
        params.put("hideExit",hideExit+"");
        HttpUtil.get("wisdom/app/admin-user-role/teamPage/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                MailPermiModel userModel = GsonUtils.fromJson(responseObj.toString(), MailPermiModel.class);
                view.Success(userModel);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
