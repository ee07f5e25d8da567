/*
 * Drives the team settings screen. Each public method builds a RequestParams from its arguments,
 * sends one request through HttpUtil to a team endpoint, and reports back through a
 * DisposeDataListener. Every method except getTeamList shows the loading dialog unconditionally,
 * and each callback hides it. On success the view gets either the raw BaseModel or a Gson-parsed
 * model through its own method; on failure the reason string goes to view.fail. The re-login path
 * only hides the dialog. The view is the only shared state and is set once in the constructor.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SetTeamContract;
import com.ng.site.bean.TeamInfoModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.utils.HttpUtil;

/**
 * 描述：设置项目班组
 */

public class SetTeamPresenter implements SetTeamContract.Presenter {

    /**
     * The anonymous listeners capture this presenter, so the view stays reachable until each
     * pending request calls back.
     */
    private SetTeamContract.View view;

    public SetTeamPresenter(SetTeamContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void edit(String teamId, String teamName, String conId, String manageId) {
        // The dialog is shown before sending, and all three callbacks below hide it, so any
        // outcome closes it.
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("id",teamId);
        params.put("teamName",teamName);
        // The server keys differ from the argument names: conId goes out as contractorId and
        // manageId as leaderUserId.
        params.put("contractorId",conId);
        params.put("leaderUserId",manageId);
        HttpUtil.post("wisdom/app/team/edit/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                    view.hideLodingDialog();
                   // The edit response is not parsed; the view gets the BaseModel as is.
                   view.Success(baseModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                // Hiding comes first, so the dialog is already closed when the view handles the
                // failure reason.
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void getTeamList(String teamId, String childTeamId, String whereStr, boolean isLoding) {
        // When isLoding is false no dialog is shown, yet every callback below still calls
        // hideLodingDialog, so the view must accept a hide without a matching show.
        if (isLoding) {
            view.showLodingDialog();
        }
        RequestParams params=new RequestParams();
        params.put("teamId",teamId);
        params.put("keyWord",whereStr);
        // childTeamId is sent under the key lastUpdateTime, not under a team key.
        params.put("lastUpdateTime",childTeamId);
        HttpUtil.get("wisdom/app/team-user/allUserWithChildren/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // responseObj is turned into text with toString, and Gson parses that text into
                // TeamUserFaceModel. The requested teamId is passed to the view together with the
                // result.
                TeamUserFaceModel model= GsonUtils.fromJson(responseObj.toString(),TeamUserFaceModel.class);
                view.successface(model,teamId);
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


    @Override
    public void teamInfo(String teamId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("teamId",teamId);
        HttpUtil.get("wisdom/app/team/teamInfo/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parsed the same way as the team list, here into TeamInfoModel.
                TeamInfoModel model=GsonUtils.fromJson(responseObj.toString(),TeamInfoModel.class);
                view.teamInfoSucess(model);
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

    @Override
    public void delete(String teamId) {
        view.showLodingDialog();
        // delete, trTeam and exitProject each post only teamId and hand the unparsed BaseModel to
        // their own success method.
        RequestParams params=new RequestParams();
        params.put("teamId",teamId);
        HttpUtil.post("wisdom/app/team/delete/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.deleteSucess(baseModel);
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

    @Override
    public void trTeam(String teamId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("teamId",teamId);
        HttpUtil.post("wisdom/app/team/entryProject/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.trTeamSucess(baseModel);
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


    @Override
    public void exitProject(String teamId) {
       view.showLodingDialog();
       RequestParams params=new RequestParams();
       params.put("teamId",teamId);
       // Same shape as trTeam, but it posts to the exitProject endpoint and reports through
       // exitProjectSucess.
       HttpUtil.post("wisdom/app/team/exitProject/v1", params, new DisposeDataListener() {
           @Override
           public void onSuccess(Object responseObj, BaseModel baseModel) {
            view.hideLodingDialog();
            view.exitProjectSucess(baseModel);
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
