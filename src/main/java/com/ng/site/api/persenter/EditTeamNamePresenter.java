/*
 * Posts the edited team fields (id, teamName, contractorId, leaderUserId) to the team edit
 * endpoint and forwards the result to the view it was built with. The constructor hands itself to
 * the view through setPresenter before any call is made. edit opens the loading dialog and every
 * callback closes it. After that, success passes on the raw BaseModel and failure passes on the
 * message.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditTeanNameContract;
import com.ng.site.utils.HttpUtil;

public class EditTeamNamePresenter implements EditTeanNameContract.Presenter {
    private EditTeanNameContract.View view;
    public EditTeamNamePresenter(EditTeanNameContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void edit(String id, String teamName, String contractorId,String leaderUserId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("teamName",teamName);
        params.put("contractorId",contractorId);
        params.put("leaderUserId",leaderUserId);
        HttpUtil.post("wisdom/app/team/edit/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.Success(baseModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // Only the dialog closes here, and no Success or fail call follows.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
