/*
 * Loads a team's roll-call attendance list and submits batch clock-ins, reporting both to one
 * view. The list fetch shows a loading dialog only when asked, and the batch post always shows
 * one; every callback hides the dialog before the view hears the outcome. List results and
 * failures go to success and fail, while batch results go to plackSuccess and plackFaiure, so the
 * view can tell the two requests apart.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.RollCallContract;
import com.ng.site.bean.RollCallModel;
import com.ng.site.utils.HttpUtil;

public class RollCallPresenter implements RollCallContract.Presenter {
    private RollCallContract.View view;

    public RollCallPresenter(RollCallContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getRollCallClockPage(String teamId, String keyWord, boolean isShowLoding) {
        // Passing false lets a refresh run without a dialog, but hideLodingDialog is still called
        // when the request completes, so the view must accept hiding a dialog that was never
        // shown.
        if (isShowLoding) {
            view.showLodingDialog();
        }
        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);
        // teamId and keyWord go out as query parameters on a GET. The parsed RollCallModel reaches
        // the view only on success.
        HttpUtil.get("wisdom/app/attendance/rollCallAttendance/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                RollCallModel model = GsonUtils.fromJson(responseObj.toString(), RollCallModel.class);
                view.success(model);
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
    public void playRollClock(String json) {
        view.showLodingDialog();
        HttpUtil.postJson("iot/api/clock/batchAttendance/v1", json, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The batch response is parsed only as the generic BaseModel, not as a dedicated
                // bean, before it is passed to the view.
                BaseModel model = GsonUtils.fromJson(responseObj.toString(), BaseModel.class);
                view.plackSuccess(model);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.plackFaiure(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
