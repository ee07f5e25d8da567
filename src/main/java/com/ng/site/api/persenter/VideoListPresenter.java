/*
 * Drives a video-device screen through two independent requests. monitors fetches a page of
 * devices for one site from the app backend, and vidoToken posts an app key and secret to the
 * video platform's token endpoint. Both show the loading dialog first and hide it in every
 * callback. Successes are parsed with Gson into MonitorsModel or TokenModel and go to separate
 * view methods, while failures share view.fail.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.listener.DisposeDataMyListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.VideoListContract;
import com.ng.site.bean.MonitorsModel;
import com.ng.site.bean.TokenModel;
import com.ng.site.utils.HttpUtil;

public class VideoListPresenter implements VideoListContract.Presenter{
    private VideoListContract.View view;
    public VideoListPresenter(VideoListContract.View view){
        this.view=view;
        view.setPresenter(this);
    }
    @Override
    public void monitors(String current, String size,String siteId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("current",current);
        params.put("size",size);
        // siteId goes into the URL path rather than the query, so string concatenation turns a
        // null siteId into the literal segment "null".
        HttpUtil.get("api/monitors/device/page/"+siteId+"/site",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                MonitorsModel monitorsModel= GsonUtils.fromJson(responseObj.toString(),MonitorsModel.class);
                view.Success(monitorsModel);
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
    public void vidoToken(String appKey, String appSecret) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("appKey",appKey);
        params.put("appSecret",appSecret);
        // The base address comes from the site.ys7.url system property when it is set, otherwise
        // from the built-in default. "api/lapp/token/get" is appended directly, so an override
        // must end with a slash. postMy uses DisposeDataMyListener, whose onSuccess receives only
        // the response object and no BaseModel.
        HttpUtil.postMy(System.getProperty("site.ys7.url", "https://open.ys7.com/") + "api/lapp/token/get",params, new DisposeDataMyListener() {

            @Override
            public void onSuccess(Object responseObj) {
                view.hideLodingDialog();
                TokenModel tokenModel= GsonUtils.fromJson(responseObj.toString(),TokenModel.class);
                view.tokenSucess(tokenModel);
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
