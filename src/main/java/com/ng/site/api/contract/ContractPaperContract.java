/*
 * Pairs a View and a Presenter for uploading a paper contract. One call sends the files with
 * project, team and user ids, a type, a remark and a photoId, and is answered through success or
 * fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

import java.io.File;
import java.util.List;

public interface ContractPaperContract {

    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(BaseModel baseModel);



        void fail(String errorMsg);

    }

    interface Presenter extends BasePresenter {

        /**
         * The files go in this same call as File objects, with no separate upload step as in the
         * certificate and safety contracts.
         */
        void uploadPaperContract(String projectId, String teamId, String userId, List<File> files, String type, String remark,String photoId);
    }

}
