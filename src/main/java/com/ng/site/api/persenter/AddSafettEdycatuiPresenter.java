/*
 * Saves a per-user training record and uploads its pictures, in the same two-request shape as the
 * project training presenter. AddSafettEdy also sets teamUserId and posts to the user-train path,
 * while the batch upload is identical. The save reports through success or fail, and the upload
 * gives its parsed FilesModel to filesSucess. As before, the presenter does not pass upload
 * results into the save; trainPictures comes from the caller.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddSafettEdycatuiContract;
import com.ng.site.bean.AddSafettEdyCatuiModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.utils.HttpUtil;

import java.io.File;
import java.util.List;

public class AddSafettEdycatuiPresenter implements AddSafettEdycatuiContract.Presenter {

    private AddSafettEdycatuiContract.View view;

    public AddSafettEdycatuiPresenter(AddSafettEdycatuiContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void AddSafettEdy(String projectId,
                             String teamUserId,
                             String trainContent,
                             String trainDuration,
                             String trainDate,
                             List<String> trainPictures) {

        view.showLodingDialog();
        // The same model class as the project training save, here with the team user filled in as
        // well.
        AddSafettEdyCatuiModel addSafettEdyCatuiModel = new AddSafettEdyCatuiModel();
        addSafettEdyCatuiModel.setProjectId(projectId);
        addSafettEdyCatuiModel.setTeamUserId(teamUserId);
        addSafettEdyCatuiModel.setTrainContent(trainContent);
        addSafettEdyCatuiModel.setTrainDuration(trainDuration);
        addSafettEdyCatuiModel.setTrainDate(trainDate);
        addSafettEdyCatuiModel.setTrainPictures(trainPictures);

        // The model is serialized with Gson and posted as the JSON body; fields left unset follow
        // Gson's default handling.
        HttpUtil.postJson("wisdom/app/user-train/save", GsonUtils.toJson(addSafettEdyCatuiModel), new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                view.success(ts);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }

    @Override
    public void batchUploadFile(List<File> list) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();

        // Keys run file0, file1 and so on, one per file in list order, so each file gets its own
        // part. An empty list still posts a request with no file parts.
        for (int i = 0; i < list.size(); i++) {
            requestParams.fileParams.put("file" + i, list.get(i));
        }

        HttpUtil.postFile("wisdom/open/file/batchUploadFile", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                // Despite the variable name, the response is parsed into one FilesModel, not a
                // list.
                FilesModel filesModelList = GsonUtils.fromJson(o.toString(), FilesModel.class);
                view.filesSucess(filesModelList);
            }

            // The error text is dropped and fail is not called, so the view learns of an upload
            // failure only through the dialog closing.
            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        }, "files");
    }
}
