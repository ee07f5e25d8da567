/*
 * Pairs a View and a Presenter for recording a training session with photos. batchUploadFile sends
 * File objects and reports through filesSucess. AddSafettEdy records the entry and reports through
 * success or fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.FilesModel;

import java.io.File;
import java.util.List;

public interface AddSafettEdycatuiContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(BaseModel baseModel);

        void fail(String errorMsg);

        void filesSucess(FilesModel baseModel);
    }

    interface Presenter extends BasePresenter {

        /**
         * Five string parameters come in a row before the photo id list, so swapped arguments
         * compile without error.
         */
        void AddSafettEdy(String middlePerson,
                          String projectId,
                          String trainType,
                          String trainContent,
                          String trainDate,
                          List<String> photoIds
        );
        void batchUploadFile(List<File> files);
    }

}
