/*
 * Contract for changing a head image: changeHeadImage takes an id and an imageUrl string, and the
 * View gets a BaseModel in Success or a message in fail.
 */
package com.ng.site.api.contract;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.base.BasePresenter;
import com.ng.site.base.BaseView;

public interface HeadImageContract {
    interface Presenter extends BasePresenter {
        void changeHeadImage(String id,String imageUrl);
    }
    interface View extends BaseView<Presenter> {
        void showLodingDialog();

        void hideLodingDialog();
        void Success(BaseModel error);
        void fail(String error);

    }
}
