/*
 * Pairs a View and a Presenter for entering a quality and safety check with photos.
 * batchUploadFile sends File objects and reports through filesSucess. AddqualitySafet takes its
 * photos as string ids instead.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.FilesModel;

import java.io.File;
import java.util.List;

public interface AddQualitySafeContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(BaseModel baseModel);

        void fail(String errorMsg);
        void filesSucess(FilesModel baseModel);
    }

    interface Presenter extends BasePresenter {

        /**
         * checkDate is a string and photoIds is a list of strings. Nothing here converts them, so
         * both must already be in the form the implementation expects.
         */
        void AddqualitySafet(String projectId,
                             String checkType,
                             String description,
                             String checkDate,
                             List<String> photoIds
        );
        void batchUploadFile(List<File> files);
    }

}
