/*
 * Contract for ID card entry: checkPhoneExt checks a phone number, and recIDCard takes an image
 * URL and an idCardSide. The View has separate front and back success callbacks and two failure
 * paths: fail carries an error plus a json string, while failcomen carries only the error.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CheckPhoneIxitModel;
import com.ng.site.bean.IdbackModel;
import com.ng.site.bean.SfzModel;

public interface IdCardContract {
    interface Presenter extends BasePresenter {
        void checkPhoneExt(String phoneNumber);
        void recIDCard(String imageUrl, String idCardSide);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void frontSuccess(SfzModel sfzModel);
        void backSuccess(IdbackModel idbackModel);
        void checkPhoneSuces(CheckPhoneIxitModel model);
        void fail(String error,String json);
        void failcomen(String error);

    }
}
