/*
 * Fetches a team's users with their children for the screen bound to FaceLocalMangContract.View
 * and passes the parsed TeamUserFaceModel to successface. The constructor hands itself to the view
 * through setPresenter. getTeamList sends teamId, keyWord and lastUpdateTime as a GET and hides
 * the loading dialog in every callback.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.FaceLocalMangContract;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

public class FaceLocalMangPresenter implements FaceLocalMangContract.Presenter {
    private FaceLocalMangContract.View view;
    public FaceLocalMangPresenter(FaceLocalMangContract.View view){
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getTeamList(String teamId2, String lastUpdateTime, String keyWord,boolean showdialog) {
        // When showdialog is false the dialog is never shown, but the callbacks still call
        // hideLodingDialog, so that call must be harmless with no dialog open.
        if (showdialog){
            view.showLodingDialog();
        }
        RequestParams params = new RequestParams();
        params.put("teamId",teamId2);
        params.put("keyWord",keyWord);
        params.put("lastUpdateTime",lastUpdateTime);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The bean is parsed from responseObj.toString(), not from baseModel.
                TeamUserFaceModel model = GsonUtils.fromJson(responseObj.toString(), TeamUserFaceModel.class);
                view.successface(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // Re-login only hides the dialog; the view gets no callback.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
