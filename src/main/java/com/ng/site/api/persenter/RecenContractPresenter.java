/*
 * Loads the recent-contacts list with a GET that sends no parameters. The body is parsed with Gson
 * into RecentContractModel and passed to view.success. The loading dialog shows during the call,
 * and each callback closes it before reporting. A failure forwards its message; a re-login signal
 * only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.RecenContactContract;
import com.ng.site.bean.RecentContractModel;
import com.ng.site.utils.HttpUtil;

public class RecenContractPresenter implements RecenContactContract.Presenter {

    private RecenContactContract.View view;

    public RecenContractPresenter(RecenContactContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getRecentContacts() {
        view.showLodingDialog();
        // The params object stays empty, so nothing the client passes here shapes the returned
        // list.
        RequestParams params=new RequestParams();
        HttpUtil.get("wisdom/app/user/getRecentContacts/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The dialog is already hidden when this parse runs, so an exception here leaves
                // no spinner behind.
                RecentContractModel model= GsonUtils.fromJson(object.toString(), RecentContractModel.class);
                view.success(model);

            }

            @Override
            public void onFailure(String msg) {
                view.hideLodingDialog();
                view.fail(msg);
            }

            @Override
            public void FailReLogin() {
                // A re-login signal only closes the dialog.
                view.hideLodingDialog();
            }
        });
    }
}
