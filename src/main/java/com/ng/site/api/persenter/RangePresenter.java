/*
 * Requests the attendance-details export result for one team of a project between a start date and
 * an end date, with a single GET. The body is parsed with Gson into RangeSucessModel for
 * view.Success. The loading dialog shows during the call and is closed in every callback. A
 * failure forwards its message; a re-login signal only closes the dialog.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.RangeContract;
import com.ng.site.bean.RangeSucessModel;
import com.ng.site.utils.HttpUtil;

public class RangePresenter implements RangeContract.Presenter {

    private RangeContract.View view;

    public RangePresenter(RangeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void officeAttend(String projectId, String teamId,String token,String startDate,String endDate) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("projectId",projectId);
        params.put("teamId",teamId);
        // The token travels as an ordinary query parameter alongside the other values.
        params.put("token",token);
        // Both dates are forwarded exactly as the caller formatted them; this method does not
        // check their format or order.
        params.put("startDate",startDate);
        params.put("endDate",endDate);

        HttpUtil.get("wisdom/office/attendance/attendance-details-export-download-url", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object object, BaseModel baseModel) {
                view.hideLodingDialog();
                // The parse follows hiding the dialog, so a bad body throws without leaving it on
                // screen.
                RangeSucessModel model= GsonUtils.fromJson(object.toString(), RangeSucessModel.class);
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
