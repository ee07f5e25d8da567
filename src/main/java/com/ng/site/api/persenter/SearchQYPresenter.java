/*
 * Looks up company names that match a keyword through an open common endpoint and passes the
 * parsed QySearchBean to its view. It never shows or hides a loading dialog, and its re-login
 * callback does nothing, so this search leaves the view's dialog state entirely alone.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SearchQyContract;
import com.ng.site.bean.QySearchBean;
import com.ng.site.utils.HttpUtil;

public class SearchQYPresenter implements SearchQyContract.Presenter {
    private SearchQyContract.View view;

    public SearchQYPresenter(SearchQyContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void spiderCorpName(String keyword) {
        RequestParams params = new RequestParams();
        // The keyword argument is sent under the key "corpName".
        params.put("corpName", keyword);
        HttpUtil.get("wisdom/open/common/spiderCorpName", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                QySearchBean model = GsonUtils.fromJson(responseObj.toString(), QySearchBean.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.fail(reasonObj);
            }

            // A re-login signal is ignored here, so the view gets neither a failure message nor a
            // dialog change in that case.
            @Override
            public void FailReLogin() {
            }
        });
    }
}
