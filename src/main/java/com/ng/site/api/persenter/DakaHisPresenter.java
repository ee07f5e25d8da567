/*
 * Backs an attendance history screen. One GET fetches a month's calendar for a project and work
 * role, and another fetches the project's attendance list for a single day. The calendar is parsed
 * into PlayClockCalendarModel and reported through success, and the day list is parsed into
 * PlayClockListModel2 and reported through playClockListsuccess. Both report errors through fail.
 * The constructor registers the presenter with the view, and every callback hides the loading
 * dialog shown when its request starts.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.DakaHisContract;
import com.ng.site.bean.PlayClockCalendarModel;
import com.ng.site.bean.PlayClockListModel2;
import com.ng.site.utils.HttpUtil;

public class DakaHisPresenter implements DakaHisContract.Presenter{
    private DakaHisContract.View view;

    public DakaHisPresenter(DakaHisContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void getPlayClockCalendar(String projectId, String yearMonth, String workRole_l) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("yearMonth",yearMonth);
        // The argument workRole_l goes out under the key workRole, the same key the day list uses.
        requestParams.put("workRole",workRole_l);
        HttpUtil.get("wisdom/app/attendance/attendanceCalendar/v1", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // Gson parses the response text into PlayClockCalendarModel before success is
                // called.
                PlayClockCalendarModel model= GsonUtils.fromJson(responseObj.toString(),PlayClockCalendarModel.class);
                view.success(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }

    @Override
    public void getPlayClockList(String projectId, String day, String workRole) {
        view.showLodingDialog();
        RequestParams requestParams=new RequestParams();
        requestParams.put("projectId",projectId);
        requestParams.put("day",day);
        requestParams.put("workRole",workRole);
        HttpUtil.get("wisdom/app/attendance/contractorAttendance/v1", requestParams, new DisposeDataListener() {
            @Override
            public void FailReLogin() {
                view.hideLodingDialog();
            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                view.hideLodingDialog();
                // The day list is parsed into PlayClockListModel2 and sent to its own view
                // callback, so it never reaches success.
                PlayClockListModel2 model= GsonUtils.fromJson(responseObj.toString(),PlayClockListModel2.class);
                view.playClockListsuccess(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLodingDialog();
                view.fail(message);
            }
        });
    }
}
