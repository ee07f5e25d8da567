/*
 * Pairs a View and a Presenter for face capture. The Presenter takes an image as a Base64 string
 * with a user id. The View receives a CollecModel or an error string.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CollecModel;

public interface BaiduFaceCollecContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void success(CollecModel baseModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * 人脸采集
         *
         * @param imageBase64
         * @param userId
         * */
        void faceCollec(String imageBase64, String userId);
    }

}
