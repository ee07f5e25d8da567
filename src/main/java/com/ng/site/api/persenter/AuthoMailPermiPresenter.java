/*
 * Fetches one page of teams tied to an admin user role. It sends the project, parent, page number,
 * page size and role id as GET parameters. The payload is parsed into an AthoMailPermiModel and
 * passed to Success, failures go to fail, and a re-login only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AuthoMailPermiContract;
import com.ng.site.bean.AthoMailPermiModel;
import com.ng.site.utils.HttpUtil;

public class AuthoMailPermiPresenter implements AuthoMailPermiContract.Presenter {

    private AuthoMailPermiContract.View view;

    public AuthoMailPermiPresenter(AuthoMailPermiContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The page is chosen by current and size, for example current 2 and size 20 are sent as "2"
     * and "20"; the presenter keeps no paging state between calls.
     */
    @Override
    public void teamPage(String projectId, String parentId, int current, int size, String adminUserRoleId) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("projectId", projectId);
        requestParams.put("parentId", parentId);
        // Appending an empty string turns the int into its decimal text.
        requestParams.put("current", current + "");
        requestParams.put("size", size + "");
        requestParams.put("adminUserRoleId", adminUserRoleId);

        HttpUtil.get("wisdom/app/admin-user-role/roleTeamPage/v1", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                // The local variable shares its name with its class, so inside this method the
                // name refers to the variable wherever a value is expected.
                AthoMailPermiModel AthoMailPermiModel = GsonUtils.fromJson(o.toString(), AthoMailPermiModel.class);
                view.Success(AthoMailPermiModel);
            }

            @Override
            public void onFailure(String error) {
                // Here fail runs before the dialog is hidden, the reverse of the other presenters,
                // so the view handles the error while the dialog is still showing.
                view.fail(error);
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
