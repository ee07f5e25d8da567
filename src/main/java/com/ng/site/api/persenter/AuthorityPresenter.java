/*
 * Handles a project's authority screen with four request methods. Each one shows the view's
 * loading dialog, puts its arguments into RequestParams and sends them to one endpoint through
 * HttpUtil. An anonymous DisposeDataListener then hides the dialog before it hands the view a
 * result. Successful replies are either parsed with GsonUtils into AuthorityModel or
 * ProjectConfigModel, or passed on as the raw BaseModel for delete and save. The only state is the
 * view fixed at construction, so every callback reports to that same view.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AuthorityContract;
import com.ng.site.bean.AuthorityModel;
import com.ng.site.bean.ProjectConfigModel;
import com.ng.site.utils.HttpUtil;

public class AuthorityPresenter implements AuthorityContract.Presenter {
    /**
     * Receives every dialog toggle and result; it is set once in the constructor and never
     * reassigned.
     */
    private AuthorityContract.View view;

    public AuthorityPresenter(AuthorityContract.View view) {
        this.view = view;
        // Registers this presenter with the view so the view can call back into it, which means
        // the view must already be usable when the presenter is built.
        view.setPresenter(this);
    }

    @Override
    public void projectRoles(String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);

        // The listener hides the dialog in all three outcomes so the loading indicator never
        // outlives the request. For this lookup a failure only hides the dialog and reports no
        // message to the view.
        HttpUtil.get("wisdom/app/admin-user-role/projectRoles/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // The success payload is turned into text with toString and parsed as JSON into
                // AuthorityModel before the view sees it.
                AuthorityModel authorityModel = GsonUtils.fromJson(o.toString(), AuthorityModel.class);
                view.Success(authorityModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void deleteMnage(String adminUserId, String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("adminUserId", adminUserId);
        params.put("projectId", projectId);

        // The delete reply is not parsed; the view gets the BaseModel wrapper directly through
        // deleSucess.
        HttpUtil.post("wisdom/app/admin-user/delete/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.deleSucess(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void projectConfig(String projectId,String configType ) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("configType", configType);
        params.put("projectId", projectId);

        // configType together with projectId selects which configuration entry is fetched.
        HttpUtil.get("wisdom/app/project-config/get", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                ProjectConfigModel projectConfigModel = GsonUtils.fromJson(o.toString(), ProjectConfigModel.class);
                view.projectConfigSucess(projectConfigModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void projectconfigSave(String id,String projectId,String configType,String value) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("configType", configType);
        params.put("id", id);
        params.put("projectId", projectId);
        params.put("value", value);

        // The id, projectId, configType and value fields are sent together. The view's saveSucess
        // receives only the BaseModel, not a parsed configuration.
        HttpUtil.post("wisdom/app/project-config/save", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.saveSucess(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
