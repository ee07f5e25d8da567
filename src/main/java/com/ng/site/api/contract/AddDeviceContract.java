/*
 * Pairs a View and a Presenter for adding a device placed by city, region and street. The one
 * request reports through addSuccess or fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface AddDeviceContract {
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();

        void addSuccess(BaseModel baseModel);

        void fail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Each place level comes as a code plus a name. All six are strings, so the compiler
         * cannot catch swapped arguments.
         */
        void addDevice(String city,
                       String cityName,
                       String regionId,
                       String regionName,
                       String streetId,
                       String streetName);
    }

}
