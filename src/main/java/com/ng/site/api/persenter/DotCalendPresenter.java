/*
 * Fetches attendance data for one team user for the view: the dot data for a whole month and the
 * clock-in list for a single day. Each request shows the view's loading dialog, sends a GET
 * through HttpUtil with the user id and a date key, then hides the dialog. It then hands the view
 * either a model parsed with Gson or a failure reason. The constructor hands this presenter to the
 * view, so the view can start requests once it is built.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DotCalendarContract;
import com.ng.site.bean.DotCalendModel;
import com.ng.site.bean.PlayClockListModel;
import com.ng.site.utils.HttpUtil;

/**
 * 日历色点
 */
public class DotCalendPresenter implements DotCalendarContract.Presenter {
    /**
     * Receives loading-dialog toggles and results. It is set once in the constructor and used by
     * every callback below.
     */
    private DotCalendarContract.View view;

    /**
     * Binds both directions: it keeps the view and passes this presenter to the view's
     * setPresenter.
     */
    public DotCalendPresenter(DotCalendarContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getDotCalendar(String teamUserId, String yearMonth) {
        // The dialog is shown before the request, and each of the three callbacks hides it, so it
        // is dismissed whatever the outcome.
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamUserId", teamUserId);
        params.put("yearMonth", yearMonth);
        HttpUtil.get("wisdom/app/attendance/teamUserAttendanceCalendar/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                // The payload is turned back into a string and parsed as DotCalendModel before it
                // reaches view.success.
                DotCalendModel model = GsonUtils.fromJson(o.toString(), DotCalendModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                // An expired session goes through the same fail path as other errors, but with a
                // fixed message instead of a server reason.
                view.fail("登录已失效，请重新登录");
            }
        });
    }

    @Override
    public void getPlayClockList(String teamUserId, String day) {
        view.showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("teamUserId", teamUserId);
        // Unlike the calendar call, this request is keyed by a single day rather than a
        // year-month.
        params.put("day", day);
        HttpUtil.get("wisdom/app/attendance/teamUserDayAttendance/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o, BaseModel baseModel) {
                view.hideLodingDialog();
                PlayClockListModel model = GsonUtils.fromJson(o.toString(), PlayClockListModel.class);
                view.playClockListsuccess(model);
            }

            @Override
            public void onFailure(String reason) {
                view.hideLodingDialog();
                view.fail(reason);
            }

            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
                view.fail("登录已失效，请重新登录");
            }
        });
    }
}
