/*
 * Reads and saves a project's key-job selection. getJops fetches the jobs with a GET by projectId
 * and hands a parsed JobsModel to the view. saveSelct posts a JSON body built by the caller and
 * reports only the BaseModel. Both open a loading dialog first and close it on success, failure
 * and the re-login callback.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.KeypostionContract;
import com.ng.site.bean.JobsModel;
import com.ng.site.utils.HttpUtil;

public class KeypostionPresenter implements KeypostionContract.Presenter {
    private KeypostionContract.View view;

    public KeypostionPresenter(KeypostionContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 获取关键岗位
     * @param projectId
     */
    @Override
    public void getJops(String projectId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/project-key-jobs/get", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                JobsModel userModel = GsonUtils.fromJson(responseObj.toString(), JobsModel.class);
                view.success(userModel);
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
     * 保存选择
     * @param jsonBody
     */
    @Override
    public void saveSelct(String jsonBody) {
        view.showLodingDialog();
        // The body is passed to postJson unchanged, so the caller must already have serialized the
        // selection. No payload is parsed, and only the BaseModel is passed on.
        HttpUtil.postJson("wisdom/app/project-key-jobs/save", jsonBody, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
               view.saveSucess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);

            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                // Unlike getJops, an expired login here also shows a fixed message asking the user
                // to log in again.
                view.fail("登录已失效，请重新登录");
            }
        });
    }
}
