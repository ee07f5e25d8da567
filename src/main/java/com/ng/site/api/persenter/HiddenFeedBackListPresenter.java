/*
 * Fetches one page of hazard feedback entries for a project, filtered by type, level, audit status
 * and keyword. The reply is parsed into a HiddenFeedBackListModel for view.Success, and failures
 * go to view.fail. Every outcome hides the loading dialog.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.HiddenFeedbackListContract;
import com.ng.site.bean.HiddenFeedBackListModel;
import com.ng.site.utils.HttpUtil;

/**
 * 隐患反馈
 */
public class HiddenFeedBackListPresenter implements HiddenFeedbackListContract.Presenter {

    private HiddenFeedbackListContract.View view;

    public HiddenFeedBackListPresenter(HiddenFeedbackListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * index and size are sent as strings under current and size; for example index 2 and size 10
     * become current=2 and size=10. isHand only controls whether the loading dialog is shown.
     */
    @Override
    public void gethiddenList(int index, int size, String projectId, String itemId, String level, String status, String keyword, boolean isHand) {
        if (isHand) {
            view.showLodingDialog();
        }
        RequestParams params = new RequestParams();
        params.put("current", index + "");
        params.put("size", size + "");
        params.put("projectId", projectId);
        // auditStatus is left out entirely when status is null or empty, unlike level, itemId and
        // keyword, which are put whatever their value.
        if (!TextUtils.isEmpty(status)) {
            params.put("auditStatus", status);
        }
        params.put("level", level);
        // itemId is sent under the name hiddenType.
        params.put("hiddenType", itemId);
        params.put("keyWords", keyword);
        HttpUtil.get("wisdom/app/helper-content/feedback-page", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                HiddenFeedBackListModel feedBackModel = GsonUtils.fromJson(responseObj.toString(), HiddenFeedBackListModel.class);
                view.Success(feedBackModel);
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
