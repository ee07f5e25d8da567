/*
 * Checks the attendance statistics screens against rows the test seeds in the store. Teams,
 * workers, clock records and key-position settings are inserted through the AttendanceTestBase
 * helpers, and each screen is started with the extras its caller passes. The test then waits for
 * lists, counts and calendar marks before tapping through to the next screen and checking the
 * intent it starts. The calendar helpers at the end find a day cell by walking the month grid of
 * the CalendarView and read the mark under the day. All dates derive from today, so the tests hold
 * on any date.
 */
package com.ng.site;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.ng.site.ui.DaKaHisActivity;
import com.ng.site.ui.DaKaListActivity;
import com.ng.site.ui.DakaDetailActivity;
import com.ng.site.ui.FaceViewActivity;
import com.ng.site.ui.KeypositionsSelectActivity;
import com.ng.site.ui.LookAttendActivity;
import com.ng.site.ui.LookStaticActivity;
import com.ng.site.ui.RangeActivity;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Collections;

import static com.ng.siteapi.J.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics jobs: team day statistics, a member's calendar, the report link, key-position
 * attendance, the key positions and one person's clock records.
 */
public class StatisticsJobsTest extends AttendanceTestBase {

    /**
     * Taken once per test instance, and every seeded clock time and expected day is built from it.
     */
    private final LocalDate today = LocalDate.now();

    @Test
    public void teamDayStatisticsByStateAndDay() {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        String li = worker(teamId, "李四", "");
        // The second day must fall in the current month: on the 1st it is the 2nd, otherwise it is
        // yesterday, so on the 15th it is the 14th.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        clock(zhang, 1, 2, today + " 07:30:00");
        clock(zhang, 2, 2, today + " 17:30:00");
        clock(li, 1, 2, other + " 07:40:00");
        // The team id is stored under dakaTeamId before the dashboard starts, and the dashboard's
        // count for this team is then awaited.
        SPUtils.getInstance().put("dakaTeamId", teamId);
        Activity kq = dashboard();
        await(() -> text(kq, R.id.tv_today_num).equals("2/2"));
        tap(kq, R.id.line_look_static);
        Intent open = startedIntent(LookStaticActivity.class);
        assertEquals(teamId, open.getStringExtra("teamId"));

        Activity ls = start(LookStaticActivity.class, open);
        RecyclerView list = ls.findViewById(R.id.recyclerView);
        // For today, Zhang clocked and counts as present, while Li clocked only on the other day
        // and counts as absent.
        await(() -> listShows(ls, list, "张三") && text(ls, R.id.tv_data).equals("到岗(1)"));
        assertEquals("缺勤(1)", text(ls, R.id.tv_data1));
        assertFalse(listShows(ls, list, "李四"));
        CalendarView calendar = ls.findViewById(R.id.calendarView);
        // Each day with a clock carries the mark 1 on the calendar.
        await(() -> "1".equals(mark(calendar, today.getDayOfMonth())));
        assertEquals("1", mark(calendar, other.getDayOfMonth()));

        tap(ls, R.id.tv_data1);
        await(() -> listShows(ls, list, "李四") && !listShows(ls, list, "张三"));

        // The absent tab stays selected, so on the other day it lists Zhang, who clocked only
        // today, and not Li.
        dayCell(calendar, other.getDayOfMonth()).performClick();
        await(() -> listShows(ls, list, "张三") && !listShows(ls, list, "李四"));
        // Opening a row passes that member's team-user id and the selected day on to
        // LookAttendActivity.
        clickRow(ls, list, rowOf(ls, list, "张三"));
        Intent member = startedIntent(LookAttendActivity.class);
        assertEquals(zhang, member.getStringExtra("teamUserId"));
        assertEquals(other.toString(), member.getStringExtra("day"));
    }

    @Test
    public void expiredLoginLeavesNoLoadingDialog() {
        String teamId = team("木工班", "0");
        // The store refuses this token, yet once all answers are in no loading dialog may still be
        // showing.
        SPUtils.getInstance().put("Authorization", "expired");
        start(LookStaticActivity.class, intent("teamId", teamId));
        awaitAnswers();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void memberCalendarAndClockFace() {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        clock(zhang, 1, 2, today + " 07:30:00");
        // Adds a face image URL to the first clock, which the face row later hands to
        // FaceViewActivity as playpic.
        store.table("clocks").get(0).addProperty("playImage", "http://127.0.0.1/files/face.jpg");
        // The evening clock uses a different mode value and must be listed under a different
        // method label from the morning one.
        clock(zhang, 2, 4, today + " 17:30:00");

        Intent open = new Intent().putExtra("teamUserId", zhang)
                .putExtra("yearMonth", today.toString().substring(0, 7)).putExtra("day", today.toString());
        Activity la = start(LookAttendActivity.class, open);
        assertEquals("考勤情况", text(la, R.id.tv_title));
        RecyclerView list = la.findViewById(R.id.recyclerView);
        // Two clocks on the same day show a total of 1, and today's cell is marked normal.
        await(() -> text(la, R.id.tv_2).equals("累计打卡: 1") && listShows(la, list, "下班打卡(点名打卡)"));
        assertEquals(today.toString().substring(0, 7), text(la, R.id.tv_year_moth));
        CalendarView calendar = la.findViewById(R.id.calendarView);
        assertEquals("正常", mark(calendar, today.getDayOfMonth()));

        View faceRow = rowView(la, list, rowOf(la, list, "上班打卡(人脸打卡)"));
        tap(faceRow.findViewById(R.id.line_rootview));
        Intent face = startedIntent(FaceViewActivity.class);
        assertEquals("http://127.0.0.1/files/face.jpg", face.getStringExtra("playpic"));
        assertEquals("打卡人脸", text(start(FaceViewActivity.class, face), R.id.tv_title));
    }

    @Test
    public void reportLinkForDateRange() throws IOException {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        clock(zhang, 1, 2, today + " 07:30:00");
        SPUtils.getInstance().put("dakaTeamId", teamId);
        Activity kq = dashboard();
        await(() -> text(kq, R.id.tv_today_num).equals("1/1"));
        assertEquals("获取报表链接", text(kq, R.id.tv_xml));
        tap(kq, R.id.line_baobiao);
        Intent toRange = startedIntent(RangeActivity.class);

        Activity range = start(RangeActivity.class, toRange);
        // Submitting with no dates, and then with the start after the end, each gives its own
        // validation toast and leaves the screen open.
        tap(range, R.id.tv_sure);
        assertEquals("请选择开始和结束日期", toast());
        pickDate(range, R.id.line_start, today);
        pickDate(range, R.id.line_end, today.minusDays(1));
        tap(range, R.id.tv_sure);
        assertEquals("开始日期不能晚于结束日期", toast());
        pickDate(range, R.id.line_start, today.minusDays(1));
        pickDate(range, R.id.line_end, today);
        assertEquals(today.minusDays(1).toString(), text(range, R.id.tv_start));
        // With a valid range the screen finishes with result code 888 and an officeUrl extra.
        // Fetching that URL over HTTP must return CSV that holds the worker and the clock time.
        tap(range, R.id.tv_sure);
        await(range::isFinishing);
        assertEquals(888, shadowOf(range).getResultCode());
        String url = shadowOf(range).getResultIntent().getStringExtra("officeUrl");
        String csv = http("GET", url, null);
        assertTrue(csv.contains("张三"));
        assertTrue(csv.contains(today + " 07:30:00"));

        // Delivering that result to the dashboard switches the tile to copy mode, so the next tap
        // copies the URL to the clipboard instead of opening RangeActivity.
        shadowOf(kq).receiveResult(toRange, 888, shadowOf(range).getResultIntent());
        assertEquals("复制报表连接", text(kq, R.id.tv_xml));
        // Cleared so that the final null check sees only what the second tap starts.
        shadowOf(app()).clearNextStartedActivities();
        tap(kq, R.id.line_baobiao);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }

    @Test
    public void keyPositionAttendanceByContractor() {
        // A contractor linked to the team through contractorId, under which the key-position
        // screen groups people.
        String contractor = s(store.insert("contractors", J.o("projectId", store.projectId(), "corpName", "杭州木工劳务有限公司",
                "corpType", "4", "corpId", store.newId())), "id");
        String teamId = team("木工班", "0");
        store.get("teams", teamId).addProperty("contractorId", contractor);
        // Three key positions with jobType 1001. The quality person is then moved to 1004, which
        // the project's keyJobs list, holding only 1001, leaves out.
        String manager = keyPosition(worker(teamId, "王经理", ""));
        keyPosition(worker(teamId, "赵安全", ""));
        String quality = keyPosition(worker(teamId, "孙质量", ""));
        store.get("teamUsers", quality).addProperty("jobType", "1004");
        project().add("keyJobs", J.arr(Collections.singletonList("1001")));
        // Zhang holds no key position, and the quality person's job is not listed, so of the three
        // who clock today only the manager counts.
        clock(worker(teamId, "张三", ""), 1, 1, today + " 07:00:00");
        clock(manager, 1, 1, today + " 08:00:00");
        clock(quality, 1, 1, today + " 08:10:00");

        // Workbench tile 23 must open DaKaHisActivity.
        Intent open = workbenchTile(23);
        assertEquals(DaKaHisActivity.class.getName(), open.getComponent().getClassName());
        Activity his = start(DaKaHisActivity.class, open);
        RecyclerView corps = his.findViewById(R.id.recyclerView);
        await(() -> listShows(his, corps, "杭州木工劳务有限公司"));
        // Shows 1/2: of the two people with a listed key job, only the manager clocked today.
        assertTrue(listShows(his, corps, "1/2"));
        CalendarView calendar = his.findViewById(R.id.calendarView);
        await(() -> "1".equals(mark(calendar, today.getDayOfMonth())));

        clickRow(his, corps, rowOf(his, corps, "杭州木工劳务有限公司"));
        Intent people = startedIntent(DaKaListActivity.class);
        assertEquals(contractor, people.getStringExtra("contractorId"));
        assertEquals(today.toString(), people.getStringExtra("day"));
        Activity dl = start(DaKaListActivity.class, people);
        assertEquals("杭州木工劳务有限公司", text(dl, R.id.tv_title));
        RecyclerView rows = dl.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(listShows(dl, rows, "王经理") && listShows(dl, rows, "赵安全") && !listShows(dl, rows, "张三")
                && !listShows(dl, rows, "孙质量"));
        View managerRow = rowView(dl, rows, rowOf(dl, rows, "王经理"));
        // The manager's row shows present and one day present this month.
        assertTrue(shows(managerRow, "到岗"));
        assertTrue(shows(managerRow, "月到岗1天"));

        clickRow(dl, rows, rowOf(dl, rows, "王经理"));
        Intent member = startedIntent(LookAttendActivity.class);
        assertEquals(manager, member.getStringExtra("teamUserId"));
    }

    @Test
    public void chooseKeyPositions() {
        Activity his = start(DaKaHisActivity.class, intent("projectId", store.projectId()));
        tap(his, R.id.line_set);
        Intent open = startedIntent(KeypositionsSelectActivity.class);
        assertEquals(store.projectId(), open.getStringExtra("projectId"));

        Activity ks = start(KeypositionsSelectActivity.class, open);
        RecyclerView jobs = ks.findViewById(R.id.recyclerView);
        // The list must show every job type in the seeded dictionary.
        int all = store.seed.getAsJsonObject("dictionaries").getAsJsonArray("jobType").size();
        await(() -> jobs.getAdapter().getItemCount() == all);
        int safety = rowOf(ks, jobs, "安全员");
        clickRow(ks, jobs, safety);
        assertTrue(rowView(ks, jobs, safety).findViewById(R.id.iv_1).isSelected());
        // Saving writes the chosen code into the project's keyJobs, 1003 for the selected row,
        // then shows a toast and finishes.
        tap(ks, R.id.line_save);
        await(() -> project().has("keyJobs"));
        assertEquals(Collections.singletonList("1003"), J.strs(project(), "keyJobs"));
        awaitToast("保存成功");
        assertTrue(ks.isFinishing());

        // Reopening with the same intent must show the saved choice already ticked.
        Activity again = start(KeypositionsSelectActivity.class, open);
        RecyclerView reloaded = again.findViewById(R.id.recyclerView);
        await(() -> reloaded.getAdapter().getItemCount() == all);
        assertTrue(rowView(again, reloaded, rowOf(again, reloaded, "安全员")).findViewById(R.id.iv_1).isSelected());
    }

    @Test
    public void personClockRecordsFilteredByDirection() {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        clock(zhang, 1, 2, today + " 07:30:00");
        clock(zhang, 2, 2, today + " 17:30:00");
        // DakaDetailActivity is keyed by the person's userId, not the team-user id.
        String userId = s(store.get("teamUsers", zhang), "userId");

        Intent open = intent("projectId", store.projectId()).putExtra("userId", userId)
                .putExtra("queryDate", today.toString()).putExtra("queryDate1", today.toString());
        Activity dd = start(DakaDetailActivity.class, open);
        await(() -> text(dd, R.id.tv_1).equals("张三"));
        // Two clocks on one day count as two arrivals and one work day.
        assertEquals("累计到岗 2", text(dd, R.id.tv_4));
        assertEquals("累计工日 1", text(dd, R.id.tv_5));
        RecyclerView records = dd.findViewById(R.id.recyclerView);
        await(() -> listShows(dd, records, "进场(人脸打卡)") && listShows(dd, records, "出场(人脸打卡)"));

        // Confirming the filter dialog without a change switches the list to exits only.
        tap(dd, R.id.tv_select);
        tap(latestDialog().findViewById(R.id.tv_finish));
        assertEquals("只看出场", text(dd, R.id.tv_select));
        await(() -> listShows(dd, records, "出场(人脸打卡)") && !listShows(dd, records, "进场(人脸打卡)"));
    }

    /**
     * Gives a team user workRole 10 and jobType 1001, then returns the same id so calls can be
     * nested.
     */
    private String keyPosition(String teamUserId) {
        JsonObject tu = store.get("teamUsers", teamUserId);
        tu.addProperty("workRole", "10");
        tu.addProperty("jobType", "1001");
        return teamUserId;
    }

    private static boolean listShows(Activity activity, RecyclerView list, String shown) {
        // Lays out the activity first so that newly bound RecyclerView rows exist before their
        // text is searched.
        layout(activity);
        return shows(list, shown);
    }

    /** The day cell of the month the calendar shows. */
    private static LinearLayout dayCell(CalendarView calendar, int day) {
        // Child 1 of the CalendarView is taken as the month grid of week rows. Each cell's first
        // child holds the day number, and the first cell whose number matches is returned.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                LinearLayout cell = (LinearLayout) week.getChildAt(c);
                if (cell.getChildCount() > 0 && ((TextView) cell.getChildAt(0)).getText().toString().equals(String.valueOf(day))) {
                    return cell;
                }
            }
        }
        // Fails the test rather than returning null when no cell shows the day.
        throw new AssertionError("no day " + day);
    }

    /** The mark shown under the day, or null. */
    private static String mark(CalendarView calendar, int day) {
        LinearLayout cell = dayCell(calendar, day);
        // The cell's second child, when present, holds the mark text.
        return cell.getChildCount() > 1 ? ((TextView) cell.getChildAt(1)).getText().toString() : null;
    }
}
