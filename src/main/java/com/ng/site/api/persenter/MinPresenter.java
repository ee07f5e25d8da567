/*
 * Fetches user info for one project for the personal center screen with a single GET, while the
 * loading dialog is showing. The body is parsed with Gson into UserInfoModel for view.Success. A
 * failure closes the dialog and forwards the message; a re-login signal only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.MinContract;
import com.ng.site.bean.UserInfoModel;
import com.ng.site.utils.HttpUtil;

/**
 * 个人中心
 */
public class MinPresenter implements MinContract.Presenter {

    private MinContract.View view;

    public MinPresenter(MinContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void userInfo(String projectId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        // projectId is the only query value and scopes the returned info.
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/admin-user/info/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson reads object.toString(), so the parse depends on that string being the
                // model's JSON text.
                UserInfoModel model= GsonUtils.fromJson(object.toString(), UserInfoModel.class);
                view.Success(model);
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
