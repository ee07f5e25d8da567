/*
 * Requests one page of the user's projects and passes the parsed SiteListModel to the view,
 * together with the projectId and projectName the caller supplied. The loading dialog appears only
 * when isFrist is true. A failure goes to view.fail, and the re-login path also calls
 * view.relogin.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SiteListContract;
import com.ng.site.bean.SiteListModel;
import com.ng.site.utils.HttpUtil;

/**
 * 描述：工地列表
 */

public class SiteListPresenter implements SiteListContract.Presenter {

     private SiteListContract.View view;

    public SiteListPresenter(SiteListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void upState(String page, String pageSize, String projectId, String projectName, String filterStr, boolean isFrist) {
        if (isFrist) {
            view.showLodingDialog();
        }
        RequestParams params=new RequestParams();
        // page and pageSize are sent as given under the keys current and size; nothing here checks
        // them.
        params.put("current",page);
        params.put("size",pageSize);
        // projectId is sent only when non-empty. TextUtils.isEmpty treats both null and "" as
        // empty, so either one leaves the key out.
        if(!TextUtils.isEmpty(projectId)){
            params.put("projectId",projectId);
        }
        // Unlike projectId, filterStr is put without an empty check.
        params.put("keyword",filterStr);
        HttpUtil.get("wisdom/app/project/pageMyProjects/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.hideLodingDialog();
                SiteListModel siteListModel= GsonUtils.fromJson(responseObj.toString(),SiteListModel.class);
                // projectName is not sent with the request; it is handed back to the view through
                // the callback.
                view.siteListSuccess(siteListModel,projectId,projectName);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.relogin();
            }
        });
    }
}
