/*
 * Supplies the attendance statistics screen with two views of its data. One is a month calendar
 * for a project, team and work role. The other is a paged list of one team's attendance on a
 * single day, filtered by attendance state. Both use a GET, parse the reply with Gson into
 * PlayClockCalendarModel or DaKaMingXiModel, and hand it to separate view callbacks. Each request
 * opens a loading dialog that success, failure and re-login all close.
 */
package com.ng.site.api.persenter;

import com.blankj.utilcode.util.GsonUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.api.contract.LookStaticContract;
import com.ng.site.bean.DaKaMingXiModel;
import com.ng.site.bean.PlayClockCalendarModel;
import com.ng.site.utils.HttpUtil;

public class LookStaitcPresenter implements LookStaticContract.Presenter{
    private LookStaticContract.View view;
    public LookStaitcPresenter(LookStaticContract.View view) {
        this.view = view;
         this.view.setPresenter(this);
    }

    /**
     * 根据月份查询考勤日历信息
     *
     * @param projectId
     * @param teamId
     * @param yearMonth
     * @param workRole
     */
    @Override
    public void getPlayClockCalendar(String projectId, String teamId, String yearMonth, String workRole) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("projectId",projectId);
        // yearMonth, teamId and workRole are passed through unchanged. This code does no format
        // check on any of them.
        params.put("yearMonth",yearMonth);
        params.put("teamId",teamId);
        params.put("workRole",workRole);
        HttpUtil.get("wisdom/app/attendance/attendanceCalendar/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
              view.hideLodingDialog();
                PlayClockCalendarModel userModel = GsonUtils.fromJson(responseObj.toString(), PlayClockCalendarModel.class);
              view.success(userModel);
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

    /**
     * Fetches one page of a team's attendance for a given day, narrowed to one attendance state.
     * The three int arguments are sent as decimal strings, so state 1, page 2 and size 10 become
     * "1", "2" and "10".
     */
    @Override
    public void getPlayClockList(String teamId, String day, int attendanceState, int current, int size) {
        view.showLodingDialog();
        RequestParams params=new RequestParams();
        params.put("teamId",teamId);
        params.put("day",day);
        params.put("attendanceState",attendanceState+"");
        params.put("current",current+"");
        params.put("size",size+"");
        HttpUtil.get("wisdom/app/attendance/teamDayAttendance/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel model) {
                view.hideLodingDialog();
                DaKaMingXiModel userModel = GsonUtils.fromJson(responseObj.toString(), DaKaMingXiModel.class);
               // The daily list arrives through playClockListsuccess, separate from the calendar's
               // success callback, so the two requests can run without their results being
               // confused.
               view.playClockListsuccess(userModel);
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
