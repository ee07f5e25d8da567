/*
 * Pairs a View and a Presenter for adding a unit from corporate details. The name lookup, the
 * corporate type list and the registration type list each get their own View callback. addNew then
 * sends the chosen fields.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.CjUniteInfoModel;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.RegisterTypeModel;

public interface AddCjUniteContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void corpTypeSucess(CorpTypeModel model);
        void Success(BaseModel presonLIstModel);
        void spideCorpSucess(CjUniteInfoModel cjUniteInfoModel);
        void registerSucess(RegisterTypeModel model);
        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void spiderCorpInfo(String corpName);
        /**
         * All eight values, including createDate and regCapital, are strings in a fixed order.
         * Swapping two of them still compiles, so callers must keep this order.
         */
        void   addNew(String address,
                      String corpName,
                      String corpType,
                     String createDate,
                      String email,
                      String legalPerson,
                      String regCapital,
                      String regNo
                      );
        void corpType();
        void registerType();

    }

}
