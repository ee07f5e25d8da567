/*
 * Reads and sets a project's safeguard certificate. safeguardCertific fetches it by projectId and
 * hands the Gson-parsed WeiQuanModel to view.safeSucess. uploadSafeguardCertificate posts the
 * projectId together with an image path string and passes the unparsed BaseModel to view.sucess.
 * Both methods show the loading dialog first and close it in each callback. Failures go to
 * view.fail, and the re-login path only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SiteBaseContract;
import com.ng.site.bean.WeiQuanModel;
import com.ng.site.utils.HttpUtil;

/**
 * 描述：基础功能
 */

public class SiteBasePresenter implements SiteBaseContract.Presenter {


    private SiteBaseContract.View view;

    public SiteBasePresenter(SiteBaseContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void safeguardCertific(String projectId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("projectId",projectId);
        HttpUtil.get("wisdom/app/project-detail/safeguardCertificateUrl/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // responseObj is converted to text with toString and parsed as JSON into
                // WeiQuanModel.
                WeiQuanModel weiQuanModel=GsonUtils.fromJson(responseObj.toString(),WeiQuanModel.class);
                view.safeSucess(weiQuanModel);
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

    @Override
    public void uploadSafeguardCertificate(String projectId, String imgPath) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("projectId",projectId);
        // imgPath goes as a plain string value, not as a file part as in batchUploadFile, so only
        // the path text reaches the server.
        params.put("safeguardCertificate",imgPath);
        HttpUtil.post("wisdom/app/project-detail/uploadSafeguardCertificate/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.sucess(baseModel);
            }

            @Override
            public void onFailure(String reasonObj) {

                // The dialog is closed before the failure reason is reported.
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
