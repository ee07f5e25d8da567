/*
 * Fetches one page of teams for the address-book permission screen with a single GET request. The
 * call shows the loading dialog and sends the project, parent, contractor and paging values as
 * query text. On success it parses the body with Gson into MailPermiModel for view.Success. Each
 * of the three callbacks closes the dialog before doing anything else.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.MailPermiContract;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.utils.HttpUtil;

/**
 * 通讯录权限
 */
public class MailPermiPresenter implements MailPermiContract.Presenter {

    private MailPermiContract.View view;

    public MailPermiPresenter(MailPermiContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void teamPage(String projectId, String parentId, int current, int size, String contractorId, boolean hideExit) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);
        params.put("parentId", parentId);
        // Paging numbers become decimal strings, for example current 2 and size 20 go out as "2"
        // and "20".
        params.put("current", current + "");
        params.put("size", size + "");
        params.put("contractorId", contractorId);
        params.put("hideExit", hideExit + "");
        HttpUtil.get("wisdom/app/admin-user-role/teamPage/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The dialog is already hidden here, so a parse exception does not leave it
                // showing.
                MailPermiModel model = GsonUtils.fromJson(object.toString(), MailPermiModel.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                // A re-login signal only closes the dialog, and the view receives no further
                // callback.
                view.hideLodingDialog();
            }
        });
    }
}
