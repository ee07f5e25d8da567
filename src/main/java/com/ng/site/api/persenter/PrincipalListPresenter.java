/*
 * Loads one page of team members for the filter screen. The GET carries the team id, page number,
 * page size and a departure flag. The parsed UserModel goes to view.Success, and a failure closes
 * the dialog and forwards its message. A re-login signal only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.PrincipalListContract;
import com.ng.site.bean.UserModel;
import com.ng.site.utils.HttpUtil;

/**
 * 筛选页面
 */
public class PrincipalListPresenter implements PrincipalListContract.Presenter {

    private PrincipalListContract.View view;

    public PrincipalListPresenter(PrincipalListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void teamUser(String teamId, int current, int size, String hideDeparture) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("teamId",teamId);
        // current and size are ints turned into text here, for example 1 and 10 are sent as "1"
        // and "10".
        params.put("current",current+"");
        params.put("size",size+"");
        // hideDeparture already arrives as a String and is sent unchanged, unlike the int paging
        // values.
        params.put("hideDeparture",hideDeparture);

        HttpUtil.get("wisdom/app/team-user/page/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The dialog is hidden before this parse, so an exception here does not leave it
                // visible.
                UserModel model= GsonUtils.fromJson(object.toString(), UserModel.class);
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
