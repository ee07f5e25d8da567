/*
 * Declares the view and presenter pair for a tower's detail screen. The presenter has five
 * requests, each taking an id: towerlastOne, deviceInfo and structure take only that id, while
 * safeTx and hisalarm also take start and end time strings. The view has five data callbacks, and
 * the safety result arrives as a List of SafeConvertModel rather than a single model.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.HisAlermModel;
import com.ng.site.bean.SafeConvertModel;
import com.ng.site.bean.TowerDeviceInfoModel;
import com.ng.site.bean.TowerLasOneModel;
import com.ng.site.bean.TowerStructModel;

import java.util.List;

public interface TowerDetailContract {
    interface View extends BaseView<Presenter> {
        void towerlastone(TowerLasOneModel data);
        void towersafe(List<SafeConvertModel> data);
        void deviceInfo(TowerDeviceInfoModel data);
        void towerstruct(TowerStructModel data);
        void hisdata(HisAlermModel data);
        void fail(String msg);
        void showLodingDialog();
        void hideLodingDialog();
    }

    interface Presenter extends BasePresenter {

        void hisalarm(String id, String id1, String start, String endTime);

        void safeTx(String id, String start, String endTime, String now);

        void deviceInfo(String id);

        void towerlastOne(String id);

        void structure(String id);
    }
}
