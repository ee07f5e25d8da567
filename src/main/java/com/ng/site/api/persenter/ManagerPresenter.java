/*
 * Loads the job-type dictionary for the personnel management screen with one GET that sends no
 * parameters. The body is parsed with Gson into ZuoYeModel and handed to view.Success. The failure
 * and re-login callbacks only close the loading dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ManagerContract;
import com.ng.site.bean.ZuoYeModel;
import com.ng.site.utils.HttpUtil;

/**
 * 人员管理界面
 */
public class ManagerPresenter implements ManagerContract.Presenter {

    private ManagerContract.View view;

    public ManagerPresenter(ManagerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void jobType() {
        view.showLodingDialog();
        // No query values are sent, but an empty RequestParams is still passed to HttpUtil.get.
        HttpUtil.get("wisdom/open/dic/jobType", new RequestParams(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parsing happens after the dialog is hidden, so a bad body cannot leave the
                // spinner on screen.
                ZuoYeModel model = GsonUtils.fromJson(object.toString(), ZuoYeModel.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
