/*
 * Declares the view and presenter for editing a geofence, with the same view callbacks as the add
 * contract. Here addGeofence takes the fence's name as well, deleGenfence removes a fence by id,
 * and results arrive as a BaseModel or as a failure message.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface EditDaKaRegionContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();
        void hideLodingDialog();
        void Success(BaseModel baseModel);
        void delecSuccess(BaseModel baseModel);
        void fail(String msg);
    }
    interface Presenter extends BasePresenter {
        /**
         * Same fields as the add screen plus gName, the fence's name.
         */
        void addGeofence(String id, String siteId, String teamIds, String center, String radius, String points
                , boolean forAllTeam, String city, String citycode, String district, String province, String delFlag, String gName);
        void deleGenfence(String id);
    }
}
