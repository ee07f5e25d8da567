/*
 * Fetches one page of records for a project, filtered by day range, type and keywords, and passes
 * the parsed SafeHiddenListModel to its view. The loading dialog is shown before the GET and
 * closed in each callback before the view is told of success or failure, and a re-login signal
 * only closes it.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SafeHiddenListContract;
import com.ng.site.bean.SafeHiddenListModel;
import com.ng.site.utils.HttpUtil;

public class SafeHiddenListPresenter implements SafeHiddenListContract.Presenter {
    private SafeHiddenListContract.View view;

    public SafeHiddenListPresenter(SafeHiddenListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void gethiddenList(int current, int size, String projectId, String daysType, String hiddenType, String keyWords) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The integer paging values become strings by concatenation; for example, current 2 and
        // size 10 are sent as "2" and "10".
        params.put("current", current + "");
        params.put("size", size + "");
        params.put("projectId", projectId);
        // daysType is the only filter left out when it is null or empty, so the server then gets
        // no daysType key at all. hiddenType and keyWords are always put, even when blank.
        if(!TextUtils.isEmpty(daysType))
            params.put("daysType", daysType);
        params.put("hiddenType", hiddenType);
        params.put("keyWords", keyWords);
        HttpUtil.get("wisdom/app/helper-content/content-days-page", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SafeHiddenListModel model = GsonUtils.fromJson(responseObj.toString(), SafeHiddenListModel.class);
                view.Success(model);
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
