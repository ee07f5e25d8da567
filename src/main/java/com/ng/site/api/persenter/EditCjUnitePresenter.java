/*
 * Backs an edit screen for one contractor record. It loads the record by contractor id, loads the
 * company-type and registration-type dictionaries, saves the record, and deletes it. All five
 * methods show the view's loading dialog, call HttpUtil and hide the dialog in every callback.
 * Results go to a callback specific to each method. Loads arrive as models parsed with Gson, while
 * save and delete pass the raw BaseModel. Failure reasons go to view.fail, and a re-login signal
 * only hides the dialog. The two dictionary calls take no input, so they can run independently of
 * any loaded record.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditCjUniteContract;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.CropInfoModel;
import com.ng.site.bean.RegisterTypeModel;
import com.ng.site.utils.HttpUtil;

/**
 * 编辑参建单位
 */
public class EditCjUnitePresenter implements EditCjUniteContract.Presenter {
    /**
     * The view is assigned once in the constructor and then drives every dialog toggle and result
     * callback.
     */
    private EditCjUniteContract.View view;

    /**
     * Keeps the view and passes this presenter back through setPresenter.
     */
    public EditCjUnitePresenter(EditCjUniteContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * A single saveOrUpdate endpoint receives every field, including contractorId and corpId, as
     * form parameters. Nothing here decides whether the record is created or changed.
     */
    @Override
    public void addNew(String contractorId, String projectId, String corpId, String corpName, String corpCode, String legalPerson, String registerType, String corpType) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId", projectId);
        params.put("corpName", corpName);
        params.put("corpCode", corpCode);
        params.put("legalPerson", legalPerson);
        params.put("registerType", registerType);
        params.put("corpType", corpType);
        params.put("contractorId", contractorId);
        params.put("corpId", corpId);
        HttpUtil.post("wisdom/app/contractor/saveOrUpdate/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Saving returns no parsed model. The view receives the raw BaseModel.
                view.Success(baseModel);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Loads one record by contractorId, sent as a query parameter.
     */
    @Override
    public void getInfoById(String contractorId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("contractorId", contractorId);
        HttpUtil.get("wisdom/app/contractor/getInfoById/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // The payload is parsed into CropInfoModel and handed to spideCorpSucess.
                CropInfoModel model= GsonUtils.fromJson(o.toString(),CropInfoModel.class);
                view.spideCorpSucess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Dictionary lookup with no filters, so a fresh empty RequestParams is passed. registerType
     * below works the same way.
     */
    @Override
    public void corpType() {
        view.showLodingDialog();
        HttpUtil.get("wisdom/open/dic/corpType", new RequestParams(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parses the company-type dictionary into CorpTypeModel for corpTypeSucess.
                CorpTypeModel model=GsonUtils.fromJson(o.toString(),CorpTypeModel.class);
                view.corpTypeSucess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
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
        HttpUtil.get("wisdom/open/dic/registerType", new RequestParams(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // Parses the registration-type dictionary into RegisterTypeModel for
                // registerSucess.
                RegisterTypeModel model=GsonUtils.fromJson(o.toString(),RegisterTypeModel.class);
                view.registerSucess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    /**
     * Deletes by contractorId, sent as a POST form field rather than in the path. On success the
     * raw BaseModel goes to delSucess.
     */
    @Override
    public void dele(String contractorId) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("contractorId", contractorId);
        HttpUtil.post("wisdom//app/contractor/delete/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.delSucess(baseModel);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
