/*
 * Fetches the project category and project state dictionaries for site registration. Each is a GET
 * with no parameters, and Gson parses the result into CategoryModel or ProjectStateModel for the
 * view. Both requests show the loading dialog and close it on success, failure and re-login. Only
 * the success path calls the view with data; failure and re-login just close the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.api.contract.SiteRegisterContract;
import com.ng.site.bean.CategoryModel;
import com.ng.site.bean.ProjectStateModel;
import com.ng.site.utils.HttpUtil;

/**
 * 描述：工地注册
 */

public class SiteRegisterPresenter implements SiteRegisterContract.Presenter {
    private SiteRegisterContract.View view;
    /**
     * The view gets this presenter at construction, so each holds the other.
     */
    public SiteRegisterPresenter(SiteRegisterContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void projectCategory() {
        view.showLodingDialog();
        // Same endpoint and parsing as the projectCategory in SiteBaseInfoPresenter, but the
        // failure path below does not forward the reason.
        HttpUtil.get("wisdom/open/dic/projectCategory", null, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                CategoryModel categoryModel= GsonUtils.fromJson(responseObj.toString(),CategoryModel.class);
                    view.CategorySuccess(categoryModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                // Only the dialog is closed; the reason string is not passed to the view.
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }


    @Override
    public void projectState() {
        view.showLodingDialog();
        HttpUtil.get("wisdom/open/dic/projectState", null, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                   view.hideLodingDialog();
                   // The body text from toString is parsed into ProjectStateModel.
                   ProjectStateModel stateModel= GsonUtils.fromJson(responseObj.toString(),ProjectStateModel.class);
                   view.StateSuccess(stateModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                    // As with projectCategory, a failure here only closes the dialog.
                    view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void register(String projectName, String projectCategory, String projectType, String projectAddress, String projectContacts, String projectContactsPhone, String startDate, String endDate, String projectPrice,String projectSize, String projectDescribe) {

    }
}
