/*
 * Loads the details of one helper-content item by its content id with a GET. The body is parsed
 * with Gson into QustionDetailModel and passed to view.success. The loading dialog shows during
 * the call, and each callback closes it first. A failure forwards its message; a re-login signal
 * only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.QustionDetailContract;
import com.ng.site.bean.QustionDetailModel;
import com.ng.site.utils.HttpUtil;

public class QustionDetailPresenter implements QustionDetailContract.Presenter {

    private QustionDetailContract.View view;

    public QustionDetailPresenter(QustionDetailContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void gethelperDetail(String contentId) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        // contentId is the only query value and selects which item's details come back.
        params.put("contentId",contentId);
        HttpUtil.get("wisdom/app/helper-content/content-details", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson parses object.toString(), so the result depends on that string being the
                // model's JSON text.
                QustionDetailModel model= GsonUtils.fromJson(object.toString(), QustionDetailModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                // A re-login signal only closes the dialog.
                view.hideLodingDialog();
            }
        });
    }
}
