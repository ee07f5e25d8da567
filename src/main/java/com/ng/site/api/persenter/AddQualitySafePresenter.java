/*
 * Supports two requests for a project training record. batchUploadFile sends a list of files in
 * one multipart request and gives the parsed FilesModel to filesSucess. AddqualitySafet copies the
 * record fields into an AddSafettEdyCatuiModel and posts it as JSON, reporting through success or
 * fail. The presenter does not chain the two: trainPictures arrives from the caller as strings,
 * and any link to an earlier upload result is made outside this class.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddQualitySafeContract;
import com.ng.site.bean.AddSafettEdyCatuiModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.utils.HttpUtil;

import java.io.File;
import java.util.List;

public class AddQualitySafePresenter implements AddQualitySafeContract.Presenter {

    private AddQualitySafeContract.View view;

    public AddQualitySafePresenter(AddQualitySafeContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void AddqualitySafet(String projectId, String trainContent, String trainDuration, String trainDate,
                                List<String> trainPictures) {

        view.showLodingDialog();
        // Only the project, content, duration, date and pictures are set. Unlike the user-train
        // save, no teamUserId is filled in.
        AddSafettEdyCatuiModel addSafettEdyCatuiModel = new AddSafettEdyCatuiModel();
        addSafettEdyCatuiModel.setProjectId(projectId);
        addSafettEdyCatuiModel.setTrainContent(trainContent);
        addSafettEdyCatuiModel.setTrainDuration(trainDuration);
        addSafettEdyCatuiModel.setTrainDate(trainDate);
        addSafettEdyCatuiModel.setTrainPictures(trainPictures);

        // Gson turns the model into the JSON body, so the field names of AddSafettEdyCatuiModel
        // decide the JSON keys.
        HttpUtil.postJson("wisdom/app/project-train/save", GsonUtils.toJson(addSafettEdyCatuiModel), new DisposeDataListener() {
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

        // Each file is keyed "file" plus its index, so three files become file0, file1 and file2
        // with no two keys the same. An empty list adds nothing, and the request is still posted.
        for (int i = 0; i < list.size(); i++) {
            requestParams.fileParams.put("file" + i, list.get(i));
        }
        HttpUtil.postFile("wisdom/open/file/batchUploadFile", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                // The payload is parsed into a single FilesModel for the whole batch.
                FilesModel filesModel = GsonUtils.fromJson(o.toString(), FilesModel.class);
                view.filesSucess(filesModel);
            }

            // An upload failure only hides the dialog; the error does not reach fail, unlike a
            // failure of the save.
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
