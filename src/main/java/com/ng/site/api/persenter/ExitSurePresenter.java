/*
 * Posts a team id to the team exitProject endpoint and tells the bound view whether it worked. The
 * constructor binds itself through setPresenter. exitProject shows the loading dialog, and every
 * callback hides it first. Then success passes the BaseModel to exitProjectSucess and failure
 * passes the message to fail.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ExitSureContract;
import com.ng.site.utils.HttpUtil;

public class ExitSurePresenter implements ExitSureContract.Presenter {
        private ExitSureContract.View view;
    public ExitSurePresenter(ExitSureContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void exitProject(String teamId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId",teamId);
        HttpUtil.post("wisdom/app/team/exitProject/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.exitProjectSucess(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // Re-login only closes the dialog and sends nothing to the view.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
