/*
 * Changes a user's head image. changeHeadImage posts userId and headImage as form parameters and
 * reports only the BaseModel to the view's Success callback.
 */
package com.ng.site.api.persenter;

import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.LuRuArcFaceContract;
import com.ng.site.utils.HttpUtil;

/**
 * Holds only the view, which registers this presenter in the constructor.
 */
public class LuRuArcFacePresenter implements LuRuArcFaceContract.Presenter {

    private LuRuArcFaceContract.View view;
    public LuRuArcFacePresenter(LuRuArcFaceContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void changeHeadImage(String userId, String headImage) {
         // The dialog opened here is closed in success, failure and re-login alike.
         view.showLodingDialog();
         RequestParams params = new RequestParams();
         params.put("userId",userId);
         // headImage goes out as a plain string parameter, and this code does not read or check
         // its content.
         params.put("headImage",headImage);
         HttpUtil.post("wisdom/app/user/changeHeadImage/v1", params, new DisposeDataListener() {
             @Override
             public void onSuccess(Object responseObj, BaseModel model) {
              view.hideLodingDialog();
              view.Success(model);
             }

             @Override
             public void onFailure(String msg) {
                 view.hideLodingDialog();
                 view.fail(msg);
             }

             @Override
             public void FailReLogin() {
                 view.hideLodingDialog();
             }
         });
    }
}
