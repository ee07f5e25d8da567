/*
 * Pairs a View and a Presenter for creating, loading, typing and deleting a certificate.
 * batchUploadFile takes File objects, and its FilesModel answer has its own callback, filesSucess.
 * Each other answer type also has its own callback, while fail is shared by every request.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CertificateDetailModel;
import com.ng.site.bean.CertificateTypeModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.KillModel;

import java.io.File;
import java.util.List;

public interface AddCertificateContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(BaseModel baseModel);

        void filesSucess(FilesModel baseModel);

        void fail(String errorMsg);

        void certificateSucess(CertificateDetailModel certificateDetailModel);

        void certificatTypeSuccess(CertificateTypeModel model);

        void delSuccess(BaseModel baseModel);

        /**
         * KillModel is the only answer type here with no Presenter method whose name matches it.
         */
        void killSuccess(KillModel killModel);
    }

    interface Presenter extends BasePresenter {
        void batchUploadFile(List<File> files);

        /**
         * The file parameter is a List<String>, not a list of File objects, so the files are named
         * by strings here and not sent again. Dates, level and ids are plain strings too, and
         * nothing here parses or range-checks them.
         */
        void AddCertificat(String type,
                           String code,
                           String level,
                           String awardPerson,
                           String name,
                           String startDate,
                           String endDate,
                           String projectId,
                           String familyId,
                           List<String> file);

        void getCertificatOne(String id);

        void getCertificatType();

        void getCertificatLeve();

        void del(String id);
    }

}
