/*
 * Contract for an edit form. The Presenter loads corp-type and register-type options, loads one
 * record by id, deletes by id, and saves through addNew, whose first argument is an id followed by
 * seven form fields. Results come back through corpTypeSucess, registerSucess, spideCorpSucess,
 * Success, delSucess or fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.CropInfoModel;
import com.ng.site.bean.RegisterTypeModel;

public interface EditCjUniteContract {
    interface Presenter extends BasePresenter {
        void corpType();
        void registerType();
        void dele(String id);
        void getInfoById(String id);
        void addNew(String id,String orgName, String ordcode, String registerType, String corpType, String people, String phone, String details);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void corpTypeSucess(CorpTypeModel model);
        void spideCorpSucess(CropInfoModel model);
        void registerSucess(RegisterTypeModel model);
        void Success(BaseModel error);
        void delSucess(BaseModel error);
        void fail(String error);

    }
}
