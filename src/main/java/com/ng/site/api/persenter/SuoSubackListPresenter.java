/*
 * Loads the bank list. Banklist sends a GET with no parameters, parses the body into
 * SuoSuBackListModel and gives it to view.success. The loading dialog is shown first and closed in
 * each callback. A failure reason reaches view.fail, and the re-login path only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SuoSuBankListContract;
import com.ng.site.bean.SuoSuBackListModel;
import com.ng.site.utils.HttpUtil;

public class SuoSubackListPresenter implements SuoSuBankListContract.Presenter {

    private SuoSuBankListContract.View view;

    /**
     * The view gets this presenter at construction, so each holds a reference to the other.
     */
    public SuoSubackListPresenter(SuoSuBankListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void Banklist() {
            view.showLodingDialog();
            // No parameters are added, and an empty params object is sent rather than null.
            RequestParams params=new RequestParams();
            HttpUtil.get("wisdom/open/bank/list", params, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj, BaseModel baseModel) {
                         view.hideLodingDialog();
                         // The body text from toString is parsed by Gson before the view sees it.
                         SuoSuBackListModel backListModel=GsonUtils.fromJson(responseObj.toString(),SuoSuBackListModel.class);
                         view.success(backListModel);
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
