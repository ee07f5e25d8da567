/*
 * Uploads a paper contract. uploadPaperContract shows the loading dialog and writes the team,
 * user, type, term and date values into the URL parameters. It then adds every given file and
 * posts everything through HttpUtil.postParamsFile. The listener hides the dialog in all three
 * outcomes and passes the view the raw BaseModel or the failure message.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.ContractPaperContract;
import com.ng.site.utils.HttpUtil;

import java.io.File;
import java.util.List;

public class ContractPaperPresenter implements ContractPaperContract.Presenter {

    private ContractPaperContract.View view;

    public ContractPaperPresenter(ContractPaperContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void uploadPaperContract(String teamId,String userId ,String type,
                                    List<File> files,String  termType,String  signDate,String  stopDate) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // The text values are written straight into urlParams, separate from the fileParams filled
        // below.
        params.urlParams.put("teamId", teamId);
        params.urlParams.put("userId", userId);
        params.urlParams.put("type", type);
        params.urlParams.put("termType", termType);
        params.urlParams.put("signDate", signDate);
        params.urlParams.put("stopDate", stopDate);
        // files must not be null, since size is called on it. Each file is keyed by its own file
        // name, and an empty list adds no files.
        for (int i = 0; i < files.size(); i++) {
            params.fileParams.put(files.get(i).getName(), files.get(i));
        }
        HttpUtil.postParamsFile("wisdom/api/team-contract/uploadPaperContract/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                view.success(baseModel);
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
