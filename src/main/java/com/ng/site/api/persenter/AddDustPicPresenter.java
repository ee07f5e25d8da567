/*
 * Uploads one file and gives the view the parsed upload result. The file goes in the request's
 * file parameters under the key "file", and the response payload is parsed into a DustPicModel for
 * Success. Failures go to fail, and a re-login only hides the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.AddDustPicContract;
import com.ng.site.bean.DustPicModel;
import com.ng.site.utils.HttpUtil;

import java.io.File;

public class AddDustPicPresenter implements AddDustPicContract.Presenter {

    private AddDustPicContract.View view;

    public AddDustPicPresenter(AddDustPicContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void uploadFile(File file) {
        view.showLodingDialog();
        RequestParams requestParams = new RequestParams();
        // The file goes into fileParams rather than the ordinary parameters, so postFile sends it
        // as a file part and not as a text field.
        requestParams.fileParams.put("file", file);
        HttpUtil.postFile("wisdom/open/file/uploadFile", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel ts) {
                view.hideLodingDialog();
                // The raw payload o, not the BaseModel ts, is turned into text and parsed with
                // Gson, so the view sees only the parsed model.
                DustPicModel dustPicModel = GsonUtils.fromJson(o.toString(),DustPicModel.class);
                view.Success(dustPicModel);
            }

            @Override
            public void onFailure(String error) {
                view.hideLodingDialog();
                view.fail(error);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        }, "file");
    }
}
