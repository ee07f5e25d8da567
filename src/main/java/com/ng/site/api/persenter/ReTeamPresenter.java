/*
 * Serves a team screen with two requests keyed by the same team id: a GET that loads the team's
 * info and a POST that enters the team into a project. Each method shows the loading dialog, and
 * every callback hides it before reporting. The info call parses its body into TeamInfoModel for
 * teamInfoSucess. The entry call passes the raw BaseModel to Success. Nothing here orders the two
 * calls, so the caller decides whether to show the info before entering.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ReTeamContract;
import com.ng.site.bean.TeamInfoModel;
import com.ng.site.utils.HttpUtil;

public class ReTeamPresenter implements ReTeamContract.Presenter {

    private ReTeamContract.View view;

    public ReTeamPresenter(ReTeamContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void teamInfo(String teamId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // teamId is the only value sent; trTeam sends the same key.
        params.put("teamId", teamId);
        HttpUtil.get("wisdom/app/team/teamInfo/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                TeamInfoModel model = GsonUtils.fromJson(object.toString(), TeamInfoModel.class);
                // The parsed team info goes to teamInfoSucess, which is separate from the Success
                // callback used by trTeam.
                view.teamInfoSucess(model);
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

    @Override
    public void trTeam(String teamId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        // This is a POST; the success callback reports without parsing a body.
        HttpUtil.post("wisdom/app/team/entryProject/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The view receives the BaseModel envelope as is, not a typed model.
                view.Success(baseModel);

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
