/*
 * Requests one page of training records for a team user and hands the parsed
 * SafetyEducationListModel to its view. The loading dialog opens before the GET, and each callback
 * closes it first. Failures pass the reason on to the view, and a re-login signal only closes the
 * dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SafetyEducationContract;
import com.ng.site.bean.SafetyEducationListModel;
import com.ng.site.utils.HttpUtil;

public class SafettEdycatuibPresenter implements SafetyEducationContract.Presenter {
    private SafetyEducationContract.View view;

    public SafettEdycatuibPresenter(SafetyEducationContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void usetranlist(String current, String size, String teamUserId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // current and size arrive as strings and are sent unchanged, so the caller must format
        // them; this is unlike the integer paging in SafeHiddenListPresenter.
        params.put("current", current);
        params.put("size", size);
        params.put("teamUserId", teamUserId);

        HttpUtil.get("wisdom/app/user-train/page", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SafetyEducationListModel model = GsonUtils.fromJson(responseObj.toString(), SafetyEducationListModel.class);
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
