/*
 * Loads a page of attendance records for a contractor on a given day and work role, and passes the
 * parsed DaKaListModel to its view. The constructor wires the presenter into the view, and the
 * request opens the loading dialog, which every callback closes.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DaKaListtContract;
import com.ng.site.bean.DaKaListModel;
import com.ng.site.utils.HttpUtil;

public class DaKaListPresenter implements DaKaListtContract.Presenter{
    private DaKaListtContract.View view;

    public DaKaListPresenter(DaKaListtContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void dakalist(String contractorId, String day, String workRole, int current, int size) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("contractorId",contractorId);
        requestParams.put("day",day);
        requestParams.put("workRole",workRole);
        // current and size become decimal strings, so page 1 with size 10 goes out as "1" and
        // "10".
        requestParams.put("current",current+"");
        requestParams.put("size",size+"");
        HttpUtil.get("wisdom/app/attendance/contractorUserAttendance/v1", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson parses the response text into DaKaListModel, which success receives.
                DaKaListModel model= GsonUtils.fromJson(responseObj.toString(),DaKaListModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String message) {
                // The dialog is closed before fail is called, so the view handles the message with
                // no loading dialog open.
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
