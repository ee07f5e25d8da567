/*
 * Changes a user's head image. changeHeadImage posts userId and headImage as form parameters while
 * the loading dialog is shown. It then passes the BaseModel wrapper to view.Success or the failure
 * reason to view.fail, and hides the dialog on every outcome.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.HeadImageContract;
import com.ng.site.utils.HttpUtil;

/**
 * 我的个人页面更改头像
 */
public class HeadImagePresenter implements HeadImageContract.Presenter {

    private HeadImageContract.View view;

    public HeadImagePresenter(HeadImageContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 更改头像
     */
    @Override
    public void changeHeadImage(String userId, String headImage) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // headImage goes as a plain form value, not a file part, so the caller's string is sent as
        // is.
        params.put("headImage", headImage);
        HttpUtil.post("wisdom/app/user/changeHeadImage/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                // No body parsing here: the view reads any result from the BaseModel.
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
