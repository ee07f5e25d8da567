/*
 * Contract for a device detail screen in which every Presenter request is keyed by deviceNo. Four
 * of them, gzrecode, wbrecode, hisrun and hisalarm, also take num and num2. The View has one
 * callback per result model plus fail.
 */
package com.ng.site.api.contract;

import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;
import com.ng.site.bean.ElevatoLastOneModel;
import com.ng.site.bean.GZRecodeModel;
import com.ng.site.bean.HisAlermModel;
import com.ng.site.bean.HisRunModel;
import com.ng.site.bean.SafeConvertModel;
import com.ng.site.bean.TowerDeviceInfoModel;
import com.ng.site.bean.WBJlModel;

import java.util.List;

public interface ElevatorDetailContract {
    interface Presenter extends BasePresenter {
        void deviceInfo(String deviceNo);
        void lastone(String deviceNo);
        void gzrecode(String deviceNo, String num, String num2);
        void wbrecode(String deviceNo, String num, String num2);
        void hisrun(String deviceNo, String num, String num2);
        void hisalarm(String deviceNo, String num, String num2);
        /**
         * safeTx differs from the other requests: besides deviceNo and num, it takes a word and a
         * code.
         */
        void safeTx(String deviceNo, String word, String num, String code);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void deviceInfo(TowerDeviceInfoModel error);
        void lastoneSucess(ElevatoLastOneModel error);
        void gzsucess(GZRecodeModel model);
        void wbjlSucess(WBJlModel model);
        void hisrunSucess(HisRunModel model);
        void hisdata(HisAlermModel model);
        /**
         * This is the only callback here that receives a List, of SafeConvertModel, rather than a
         * single model.
         */
        void towersafe(List<SafeConvertModel> deviceNo);
        void fail(String error);

    }
}
