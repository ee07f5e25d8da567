/*
 * Submits a captured face image for registration. faceCollec shows the loading dialog and posts
 * the image string with a phone number. On success it parses the returned body into CollecModel
 * for the view; on failure it passes the message to the view's fail. The dialog is hidden in each
 * of the three listener callbacks.
 */
package com.ng.site.api.persenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.BaiduFaceCollecContract;
import com.ng.site.bean.CollecModel;
import com.ng.site.utils.HttpUtil;

public class BaiduFaceCollecPresenter implements BaiduFaceCollecContract.Presenter {

    private BaiduFaceCollecContract.View view;

    public BaiduFaceCollecPresenter(BaiduFaceCollecContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void faceCollec(String base64, String phone) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The base64 argument is sent unchanged under the faceImg key; no encoding happens in this
        // method.
        params.put("faceImg", base64);
        params.put("phone", phone);
        Log.e("phone", "" + phone);
        HttpUtil.post("wisdom/app/admin-user/open/faceRegistration/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                CollecModel collecModel = GsonUtils.fromJson(o.toString(), CollecModel.class);
                view.success(collecModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // A re-login signal only hides the dialog; the view gets neither success nor fail.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
