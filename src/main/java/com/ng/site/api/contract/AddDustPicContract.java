/*
 * Pairs a View and a Presenter for uploading one file. The outcome reaches the View as a
 * DustPicModel through Success, or as an error string through fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.DustPicModel;

import java.io.File;

public interface AddDustPicContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void Success(DustPicModel cjUniteInfoModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void uploadFile(File file);

    }

}
