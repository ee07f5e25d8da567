/*
 * Searches users by a single keyword, with no project filter, and passes the parsed
 * SearchUserModel to its view. Unlike the project-scoped searches, it shows a loading dialog
 * before the GET and closes it in every callback before notifying the view.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SearchUserContract;
import com.ng.site.bean.SearchUserModel;
import com.ng.site.utils.HttpUtil;

public class SearchUserPresenter implements SearchUserContract.Presenter {
    private SearchUserContract.View view;

    public SearchUserPresenter(SearchUserContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void searchUser(String keyword) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        HttpUtil.get("wisdom/app/user/search/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // toString on the response object gives the JSON text that Gson maps onto
                // SearchUserModel; any field missing from that JSON keeps its default value.
                SearchUserModel userModel = GsonUtils.fromJson(responseObj.toString(), SearchUserModel.class);
                view.Success(userModel);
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
