/*
 * Loads address-book data for one screen from two GET endpoints: a team tree and a flat user list.
 * Each public method shows the view's loading dialog, builds query parameters and hands an
 * anonymous listener to HttpUtil.get. Each listener callback closes the dialog first and then
 * sends the outcome to the view. A successful body is parsed with Gson from object.toString() into
 * a typed model, a failure passes its message through, and a re-login signal calls view.relogin().
 * The view, set once at construction, is the only state the calls share.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.MailListContract;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.bean.UserMailModel;
import com.ng.site.utils.HttpUtil;

/**
 * 通讯录
 */
public class MailListPresenter implements MailListContract.Presenter {

    /**
     * Assigned once in the constructor; each callback calls into it when its response arrives.
     */
    private MailListContract.View view;

    public MailListPresenter(MailListContract.View view) {
        this.view = view;
        // Registers this presenter with the view, so from construction onward the two hold
        // references to each other.
        this.view.setPresenter(this);
    }

    @Override
    public void myTeams(String projectId, String teamId, boolean editModel, boolean hideExit, boolean showContractorName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);
        params.put("teamId", teamId);
        // Booleans are sent as text by string concatenation, so true goes out as "true" and false
        // as "false".
        params.put("editModel", editModel + "");
        params.put("hideExit", hideExit + "");
        params.put("showContractorName", showContractorName + "");
        HttpUtil.get("wisdom/app/admin-user-role/myTeamView/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The dialog is hidden before this parse, so if fromJson throws on an unexpected
                // body the spinner is already gone.
                TeamUserModel model = GsonUtils.fromJson(object.toString(), TeamUserModel.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the dialog closes and the message goes to the view.
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                // A re-login signal goes to the view's relogin handler instead of fail(), after
                // the dialog is closed.
                view.relogin();
            }
        });
    }

    @Override
    public void myUserView(String projectId, boolean hideExit, boolean hideDeparture) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);
        params.put("hideExit", hideExit + "");
        // Same boolean-to-text conversion as in myTeams: hideDeparture true is sent as "true".
        params.put("hideDeparture", hideDeparture + "");
        HttpUtil.get("wisdom/app/admin-user-role/myUserView/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                UserMailModel model = GsonUtils.fromJson(object.toString(), UserMailModel.class);
                view.userSucess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.relogin();
            }
        });
    }

}
