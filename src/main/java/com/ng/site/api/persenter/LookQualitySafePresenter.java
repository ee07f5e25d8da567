/*
 * Shows and deletes one quality-and-safety training record by id, using the project-train
 * endpoints. onequality issues a GET and parses the reply into QualitySafetyModel for
 * oneQualitySafeSucess. del posts the same id and passes only the BaseModel to delSucess. Both
 * open a loading dialog and close it on success, failure and re-login, and report failures through
 * fail.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.LookQualitySafeContract;
import com.ng.site.bean.QualitySafetyModel;
import com.ng.site.utils.HttpUtil;

public class LookQualitySafePresenter implements LookQualitySafeContract.Presenter {
    private LookQualitySafeContract.View view;
    public LookQualitySafePresenter(LookQualitySafeContract.View view) {
        this.view = view;
         this.view.setPresenter(this);
    }

    /**
     * 查看某一条记录
     * @param id
     */
    @Override
    public void onequality(String id) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("id",id);
        // Reads a single record, with the id as the only query parameter.
        HttpUtil.get("wisdom/app/project-train/one", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                QualitySafetyModel userModel = GsonUtils.fromJson(responseObj.toString(), QualitySafetyModel.class);
                view.oneQualitySafeSucess(userModel);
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
        // Deletion goes out as a form POST and returns no parsed body. What follows a successful
        // delete is left to the view's delSucess.
        HttpUtil.post("wisdom/app/project-train/del", params, new DisposeDataListener() {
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
