/*
 * Reads a user's clock records for a project on a query date in two forms: a summary record, and a
 * paged list that can be narrowed by clock type. The summary goes to success as DakaDetailModel
 * and the page goes to xsuccess as PageClockModel, while failures from either go to fail. The
 * constructor registers the presenter with the view, and each request shows the loading dialog
 * that every callback hides.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DakaDetailContract;
import com.ng.site.bean.DakaDetailModel;
import com.ng.site.bean.PageClockModel;
import com.ng.site.utils.HttpUtil;

public class DakaDetailPresenter implements DakaDetailContract.Presenter{
    private DakaDetailContract.View view;

    public DakaDetailPresenter(DakaDetailContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void getPlayClockRecord(String projectId, String userId, String queryDate) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("userId",userId);
        requestParams.put("queryDate",queryDate);
        HttpUtil.get("wisdom/app/project/getPlayClockRecord/v2", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                DakaDetailModel model= GsonUtils.fromJson(responseObj.toString(),DakaDetailModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }

    @Override
    public void pageClockRecord(String projectId, String userId, String queryDate, String size, String current,String clockType) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("userId",userId);
        requestParams.put("queryDate",queryDate);
        requestParams.put("size",size);
        // TextUtils.isEmpty is true for null and for an empty string, so in either case the
        // clockType key is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(clockType)) {
            requestParams.put("clockType", clockType);
        }
        requestParams.put("current",current);
        HttpUtil.get("wisdom/app/project/pageClockRecord/v2", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {

                view.hideLodingDialog();
                // Gson parses the response text into PageClockModel, which goes to xsuccess, a
                // separate callback from the summary's success.
                PageClockModel model= GsonUtils.fromJson(responseObj.toString(),PageClockModel.class);
                view.xsuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
