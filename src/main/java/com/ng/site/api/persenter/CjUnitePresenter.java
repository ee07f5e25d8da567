/*
 * Looks up a contractor's details by company name. spiderCorpInfo shows the loading dialog and
 * posts the name. The listener hides the dialog, then passes the view a parsed CjUniteInfoModel or
 * the failure message. The view set in the constructor is the only state.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.CjUniteContract;
import com.ng.site.bean.CjUniteInfoModel;
import com.ng.site.utils.HttpUtil;

public class CjUnitePresenter implements CjUniteContract.Presenter {
    private CjUniteContract.View view;

    public CjUnitePresenter(CjUniteContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void spiderCorpInfo(String corpName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("corpName", corpName);
        // corpName is the only parameter sent.
        HttpUtil.post("wisdom/app/contractor/getByName/v1", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                CjUniteInfoModel cjUniteInfoModel = GsonUtils.fromJson(o.toString(), CjUniteInfoModel.class);
                view.Success(cjUniteInfoModel);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);

            }

            @Override
            public void FailReLogin() {
                // Re-login only hides the dialog and reports nothing to the view.
                view.hideLodingDialog();
            }
        });
    }
}
