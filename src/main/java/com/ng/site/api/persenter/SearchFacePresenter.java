/*
 * Posts a face image reference in the form field "faceImg" to a search endpoint and gives the view
 * the matched SearchPersion model. The loading dialog is shown before the request and hidden first
 * in each callback, so the view updates only after the dialog has closed.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.SearchFaceContract;
import com.ng.site.bean.SearchPersion;
import com.ng.site.utils.HttpUtil;

public class SearchFacePresenter implements SearchFaceContract.Presenter {
    private SearchFaceContract.View view;

    public SearchFacePresenter(SearchFaceContract.View view) {

        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void searchface(String faceurl) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        // faceurl is sent unchanged as a form parameter. Nothing here checks it for null or empty,
        // so the caller must pass a value the server accepts.
        params.put("faceImg", faceurl);
        HttpUtil.post("wisdom/api/user/searchByFace", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                SearchPersion model = GsonUtils.fromJson(responseObj.toString(), SearchPersion.class);
                view.Success(model);
            }

            @Override
            public void onFailure(String reasonObj) {
                view.hideLodingDialog();
                view.fail(reasonObj);
            }

            // On re-login only the loading dialog is hidden.
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }
        });
    }
}
