/*
 * Declares three requests: getUserBankList by userId and id, addpersion with a bankId and openId,
 * and delete by id. The View has a UserBankModel callback, and its add, edit and delete callbacks
 * each take a plain BaseModel.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.UserBankModel;

public interface SelectBankContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void success(UserBankModel userBankModel);
        void addpersoinSuccess(BaseModel baseModel);
        void editSuccess(BaseModel baseModel);
        void deleteSucess(BaseModel baseModel);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {
        void getUserBankList(String userId, String id);
        void addpersion(String bankId, String openId);
        void delete(String id);
    }
}
