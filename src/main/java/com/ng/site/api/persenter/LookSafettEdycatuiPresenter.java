/*
 * Shows and deletes one safety-education record by id, using the user-train endpoints. oneTrain
 * issues a GET and parses the reply into SafetyEducationModel for oneTrainSucess. del posts the
 * same id and passes only the BaseModel to delSucess. Both open a loading dialog and close it on
 * success, failure and re-login, and report failures through fail.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.LookSafettEdycatuiContract;
import com.ng.site.bean.SafetyEducationModel;
import com.ng.site.utils.HttpUtil;

public class LookSafettEdycatuiPresenter implements LookSafettEdycatuiContract.Presenter {
    private LookSafettEdycatuiContract.View view;
    public LookSafettEdycatuiPresenter(LookSafettEdycatuiContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 查看某一个安全教育记录
     * @param id
     */
    @Override
    public void oneTrain(String id) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("id",id);
        // Fetches one record from the user-train path with the id as the only query parameter.
        // This path differs from the project-train path used for quality-and-safety records.
        HttpUtil.get("wisdom/app/user-train/one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                SafetyEducationModel userModel = GsonUtils.fromJson(responseObj.toString(), SafetyEducationModel.class);
                view.oneTrainSucess(userModel);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void del(String id) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("id",id);
        // Posts the same id to the user-train delete path. Success carries no parsed body, so
        // delSucess receives the BaseModel.
        HttpUtil.post("wisdom/app/user-train/del", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                view.delSucess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
