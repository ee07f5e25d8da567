/*
 * One request, changeHeadImage, sends a userId with a headerImgUrl. The View gets a BaseModel
 * through Success or a message through fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface LuRuArcFaceContract {
    interface View extends BaseView<Presenter> {
        void fail(String msg);
        void Success(BaseModel baseModel);
        void hideLodingDialog();
        void showLodingDialog();
    }
    interface Presenter extends BasePresenter {
        void changeHeadImage(String userId, String headerImgUrl);
    }
}
