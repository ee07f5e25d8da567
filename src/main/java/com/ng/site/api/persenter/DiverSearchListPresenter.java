/*
 * Pages through the user's projects, filtered by keyword and an optional project id, and returns
 * the parsed SiteListModel together with the caller's projectId and siteName. The constructor
 * registers the presenter with the view, and relogin signals reach the view through relogin.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DiverSearchListContract;
import com.ng.site.bean.SiteListModel;
import com.ng.site.utils.HttpUtil;

public class DiverSearchListPresenter implements DiverSearchListContract.Presenter{
    private DiverSearchListContract.View view;

    public DiverSearchListPresenter(DiverSearchListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void upState(String current, String size, String projectId, String siteName, String keyword, boolean showDio) {
        // The dialog is shown only when showDio is true, while the callbacks hide it in every
        // case.
        if (showDio) {
            view.showLodingDialog();
        }
        RequestParams requestParams=new RequestParams();
        requestParams.put("current",current);
        requestParams.put("size",size);
        // A null or empty projectId leaves the key out of the query, yet the same value still goes
        // back to the view on success.
        if (!TextUtils.isEmpty(projectId)) {
            requestParams.put("projectId", projectId);
        }
        requestParams.put("keyword",keyword);
        HttpUtil.get("wisdom/app/project/pageMyProjects/v1", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.relogin();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.hideLodingDialog();
                SiteListModel siteListModel= GsonUtils.fromJson(responseObj.toString(),SiteListModel.class);
                // siteName is not part of the request; the listener captures it and projectId from
                // the method's arguments and returns both with the result.
                view.siteListSuccess(siteListModel,projectId,siteName);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
