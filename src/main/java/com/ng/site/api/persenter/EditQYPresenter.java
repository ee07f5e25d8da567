/*
 * Sends the company form's eight fields as one POST to the contractor saveOrUpdate endpoint and
 * reports the outcome to the bound view. The constructor registers itself with the view through
 * setPresenter before the view can call addNew. Each result path hides the loading dialog that
 * addNew shows first.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.EditQYContract;
import com.ng.site.utils.HttpUtil;

public class EditQYPresenter implements EditQYContract.Presenter {
    private EditQYContract.View view;
    public EditQYPresenter(EditQYContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void addNew(String contractorId, String projectId, String corpId, String corpName, String corpCode, String legalPerson, String registerType, String corpType) {
        // Shown before the request is sent, and each of the three callbacks below hides it, so no
        // outcome leaves it open.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("projectId",projectId);
        params.put("corpName",corpName);
        params.put("corpCode",corpCode);
        params.put("legalPerson",legalPerson);
        params.put("registerType",registerType);
        params.put("corpType",corpType);
        params.put("contractorId",contractorId);
        params.put("corpId",corpId);
        // Every argument goes in as a form field with no check here, so the caller or the server
        // must deal with empty names or codes.
        HttpUtil.post("wisdom/app/contractor/saveOrUpdate/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                view.Success(baseModel);

            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }

            // A re-login result only closes the dialog, and neither Success nor fail reaches the
            // view.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
