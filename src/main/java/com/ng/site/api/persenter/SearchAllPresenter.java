/*
 * Searches by keyword within a project and passes the parsed SearchAllModel to its view. No
 * loading dialog is shown for the request, and success and failure leave the dialog alone. Only
 * the re-login callback hides it, so a finished search does not close a dialog that was opened
 * elsewhere.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SearchAllContract;
import com.ng.site.bean.SearchAllModel;
import com.ng.site.utils.HttpUtil;

public class SearchAllPresenter implements SearchAllContract.Presenter {
    private SearchAllContract.View view;

    public SearchAllPresenter(SearchAllContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void searchUserTeam(String keyword, String projectId) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("projectId", projectId);
        // keyword and projectId are both sent as query parameters on a GET; neither is checked for
        // empty here.
        HttpUtil.get("wisdom/app/admin-user-role/search/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                //用户所在班组
                SearchAllModel model = GsonUtils.fromJson(responseObj.toString(), SearchAllModel.class);
                view.Success(model);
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
