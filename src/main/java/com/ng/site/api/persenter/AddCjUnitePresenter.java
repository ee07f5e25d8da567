/*
 * Drives the contractor-unit form through AddCjUniteContract. Every method shows the loading
 * dialog and makes one HttpUtil call. Each of its three callbacks hides the dialog, so success,
 * failure and re-login all leave it closed. addNew posts the unit's fields, corpType and
 * registerType fetch dictionary lists with empty params, and spiderCorpInfo looks a unit up by
 * name; the three lookups parse the response payload text with GsonUtils into typed models.
 */
package com.ng.site.api.persenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddCjUniteContract;
import com.ng.site.bean.CjUniteInfoModel;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.RegisterTypeModel;
import com.ng.site.utils.HttpUtil;

public class AddCjUnitePresenter implements AddCjUniteContract.Presenter {
    private AddCjUniteContract.View view;
    public AddCjUnitePresenter(AddCjUniteContract.View view){
        this.view = view;
        // Registers this presenter with the view during construction.
        this.view.setPresenter(this);
    }

    //提交工程承包xinxi
    @Override
    public void addNew(String userId, String projectId, String corpId, String corpName,
                                String corpCode, String legalPerson, String registerType, String corpType) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("corpName",corpName);
        params.put("corpCode",corpCode);
        params.put("legalPerson",legalPerson);
        params.put("registerType",registerType);
        params.put("corpType",corpType);
        // The userId argument goes out under the key contractorId, so this request has no userId
        // key.
        params.put("contractorId",userId);
        // TextUtils.isEmpty is true for null and "", so in those cases the corpId key is left out
        // entirely; any other value, such as "12", is sent as is.
        if (!TextUtils.isEmpty(corpId)){
            params.put("corpId",corpId);
        }
        HttpUtil.post("wisdom/app/contractor/saveOrUpdate/v1",
                params, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object o, BaseModel model) {
                        view.hideLodingDialog();
                        // The save passes the listener's BaseModel to Success unparsed; there is
                        // no typed payload for it.
                        view.Success(model);
                    }
                    @Override
                    public void onFailure(String message) {
                        view.hideLodingDialog();
                        view.fail(message);
                    }

                    @Override
                    public void FailReLogin() {
                        view.hideLodingDialog();
                    }
                });
    }

    @Override
    public void corpType() {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // This dictionary request carries an empty RequestParams, and the payload text is parsed
        // into CorpTypeModel for corpTypeSucess.
        HttpUtil.get("wisdom/open/dic/corpType",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                CorpTypeModel model1 = GsonUtils.fromJson(o.toString(), CorpTypeModel.class);
                view.corpTypeSucess(model1);
            }
            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void registerType() {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // This has the same shape as corpType, but the payload is parsed into RegisterTypeModel
        // and goes to registerSucess.
        HttpUtil.get("wisdom/open/dic/registerType",params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel model) {
                view.hideLodingDialog();
                RegisterTypeModel model1 = GsonUtils.fromJson(o.toString(), RegisterTypeModel.class);
                view.registerSucess(model1);
            }
            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void spiderCorpInfo(String compnayName) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The company name is sent under corpName, the same key addNew uses for the unit's name.
        params.put("corpName", compnayName);
        HttpUtil.get("wisdom/app/contractor/getByName/v1",
                params, new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object o, BaseModel model) {
                        view.hideLodingDialog();
                        // The payload's toString text must be JSON matching CjUniteInfoModel,
                        // which spideCorpSucess then receives.
                        CjUniteInfoModel model1 = GsonUtils.fromJson(o.toString(), CjUniteInfoModel.class);
                        view.spideCorpSucess(model1);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideLodingDialog();
                        view.fail(message);
                    }

                    @Override
                    public void FailReLogin() {
                        view.hideLodingDialog();
                    }
                });
    }
}
