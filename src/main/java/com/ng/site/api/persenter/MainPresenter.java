/*
 * Requests all users of a team and its child teams for the main screen, filtered by a keyword and
 * a last-update time. The parsed TeamUserFaceModel is returned to the view together with the team
 * id it was requested for. None of these calls shows or hides a loading dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.MainContract;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

/**
 * Main界面
 */
public class MainPresenter implements MainContract.Presenter {

    private MainContract.View view;

    public MainPresenter(MainContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getTeamList(final String teamId, String lastUpdateTime, String keyWord, String teamName) {
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);
        params.put("lastUpdateTime", lastUpdateTime);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                TeamUserFaceModel model = GsonUtils.fromJson(object.toString(), TeamUserFaceModel.class);
                // The view receives the same teamId that was sent, alongside the parsed model.
                view.successface(model, teamId);
            }

            @Override
            public void onFailure(String msg) {
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
            }
        });
    }
}
