/*
 * Searches a project's users by keyword and hands the parsed DiverSearchListModel to its view. It
 * matches the search in SearchDiverListPresenter but calls the project-user endpoint instead of
 * the device-driver one. Like that search, it shows no loading dialog, and only the re-login
 * callback hides one.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SearchUserConfigContract;
import com.ng.site.bean.DiverSearchListModel;
import com.ng.site.utils.HttpUtil;

public class SearchUserConfigListPresenter implements SearchUserConfigContract.Presenter {
    private SearchUserConfigContract.View view;

    public SearchUserConfigListPresenter(SearchUserConfigContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void searchUser(String keyword, String projectId) {

        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("projectId", projectId);
        // Success and failure leave the dialog alone, so a dialog the caller opened stays up
        // unless a re-login signal arrives.
        HttpUtil.get("wisdom/app/team-user/searchProjectUser", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                DiverSearchListModel userTeamModel = GsonUtils.fromJson(responseObj.toString(), DiverSearchListModel.class);
                view.Success(userTeamModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

}
