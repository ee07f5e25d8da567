/*
 * Fetches the work-type list for the view: workType sends a GET with no parameters, parses the
 * reply with Gson into ZuoYeModel and passes it to view.Success.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ZuoYeContract;
import com.ng.site.bean.ZuoYeModel;
import com.ng.site.utils.HttpUtil;

public class ZuoYePresenter implements ZuoYeContract.Presenter{
    private ZuoYeContract.View view;
    public ZuoYePresenter(ZuoYeContract.View view){
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void workType() {
        view.showLodingDialog();
        // An empty RequestParams is still passed, which fits the same HttpUtil.get call used by
        // the other presenters.
        RequestParams params = new RequestParams();
        HttpUtil.get("wisdom/open/dic/workType",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                ZuoYeModel zuoYeModel= GsonUtils.fromJson(responseObj.toString(), ZuoYeModel.class);
                view.Success(zuoYeModel);
            }

            // On failure the dialog is hidden but view.fail is not called, so the view gets no
            // failure callback from this request.
            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
