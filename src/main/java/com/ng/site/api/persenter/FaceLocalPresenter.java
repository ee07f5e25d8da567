/*
 * Loads a team's workers for the biometric location-card screen. The constructor binds the
 * presenter to its view. getTeamList sends teamId, keyWord and lastUpdateTime as query parameters
 * to the team-user endpoint, parses the reply into a TeamUserFaceModel and passes it to
 * view.successface. A failure hides the loading dialog and passes the reason to view.fail; a
 * re-login response only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.FaceLocalContract;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

/**
 * 生物识别定位卡 定位卡新增
 */
public class FaceLocalPresenter implements FaceLocalContract.Presenter {

    /**
     * View that receives every dialog call and result; it is set once in the constructor.
     */
    private FaceLocalContract.View view;

    public FaceLocalPresenter(FaceLocalContract.View view) {
        this.view = view;
        // Registers this presenter with the view so the view can start requests; the view must
        // already accept calls at this point.
        view.setPresenter(this);
    }

    /**
     * 生物识别定位卡 定位卡新增
     *
     * @param teamId         班组id
     * @param lastUpdateTime 更新时间
     * @param keyWord        关键字
     */
    @Override
    public void getTeamList(String teamId, String lastUpdateTime, String keyWord,boolean isHand) {
        // isHand decides whether the loading dialog is shown; when false the request runs with no
        // dialog.
        if (isHand){
            view.showLodingDialog();
        }
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);
        params.put("lastUpdateTime", lastUpdateTime);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                // The response object is turned into a string and parsed as JSON, so its toString
                // must yield the JSON body.
                TeamUserFaceModel teamUserModel = GsonUtils.fromJson(responseObj.toString(), TeamUserFaceModel.class);
                view.successface(teamUserModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

        });
    }


}
