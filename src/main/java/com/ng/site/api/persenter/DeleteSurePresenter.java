/*
 * Asks the server to delete one team by id and reports the outcome to its view. The constructor
 * binds the presenter to the view. The loading dialog is shown at the start and hidden in each
 * callback, and success passes only the BaseModel wrapper to deleteSucess.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DeleteSureContract;
import com.ng.site.utils.HttpUtil;

public class DeleteSurePresenter implements DeleteSureContract.Presenter{
    private DeleteSureContract.View view;

    public DeleteSurePresenter(DeleteSureContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void delete(String teamId) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("teamId",teamId);
        // Uses HttpUtil.post with RequestParams rather than a JSON string body, so teamId is the
        // only value sent.
        HttpUtil.post("wisdom/app/team/delete/v1", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Nothing is parsed from responseObj; the view reads the outcome from the
                // BaseModel.
                view.deleteSucess(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
