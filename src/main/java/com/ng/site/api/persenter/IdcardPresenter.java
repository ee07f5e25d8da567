/*
 * Handles the identity-card steps of registration. recIDCard posts a card image to an external OCR
 * service and, by the side requested, parses the reply into SfzModel for the front or IdbackModel
 * for the back. checkPhoneExt asks the app server whether a phone number is already registered.
 * OCR goes through the postMy variant with a DisposeDataMyListener, whose success gets the raw
 * response without a BaseModel; the phone check uses the usual HttpUtil.get path.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.listener.DisposeDataMyListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.IdCardContract;
import com.ng.site.bean.CheckPhoneIxitModel;
import com.ng.site.bean.IdbackModel;
import com.ng.site.bean.SfzModel;
import com.ng.site.utils.HttpUtil;

/**
 * 身份证识别
 * <p>
 * 身份证验证
 */
public class IdcardPresenter implements IdCardContract.Presenter {

    private IdCardContract.View view;

    public IdcardPresenter(IdCardContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 身份证 OCR 识别
     *
     * @param tag  front back
     * @param json 图片数据
     */
    @Override
    public void recIDCard(final String tag, String json) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // tag is sent as id_card_side, and image carries the json argument unchanged.
        params.put("id_card_side", tag);
        params.put("image", json);
        // The OCR base address comes from the system property site.ocr.url, with a built-in
        // fallback, and the token stored under facetoken in SPUtils is added as the access_token
        // query parameter.
        HttpUtil.postMy(System.getProperty("site.ocr.url", "https://aip.baidubce.com/") + "rest/2.0/ocr/v1/idcard?access_token="
                + SPUtils.getInstance().getString("facetoken"), params, new DisposeDataMyListener() {
            @Override
            public void onSuccess(Object responseObj) {
                view.hideLodingDialog();
                // A tag other than front or back gets no success callback, though the dialog is
                // already hidden.
                if (tag.equals("front")) {
                    SfzModel model = GsonUtils.fromJson(responseObj.toString(), SfzModel.class);
                    view.frontSuccess(model);
                } else if (tag.equals("back")) {
                    IdbackModel model = GsonUtils.fromJson(responseObj.toString(), IdbackModel.class);
                    view.backSuccess(model);
                }
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                // The tag is passed back so the view knows which card side failed.
                view.fail(tag, reasonObj);
            }

            @Override
            public void FailReLogin() {
            }

        });
    }

    /**
     * 注册 验证手机号是否存在
     */
    @Override
    public void checkPhoneExt(String phone) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.get("wisdom/app/user/checkPhoneExist/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                CheckPhoneIxitModel phoneModel = GsonUtils.fromJson(responseObj.toString(), CheckPhoneIxitModel.class);
                view.checkPhoneSuces(phoneModel);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                // Phone-check failures use failcomen, separate from the OCR callback fail(tag,
                // reason).
                view.failcomen(reasonObj);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                // A re-login response is reported through failcomen with a fixed prompt to log in
                // again, which the OCR path does not do.
                view.failcomen("请重新登录");
            }
        });
    }

}
