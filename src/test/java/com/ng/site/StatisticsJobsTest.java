package com.ng.site;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.ng.site.ui.KaoQingDaKaActivity;
import com.ng.site.ui.KeypositionsSelectActivity;
import com.ng.site.ui.LookAttendActivity;
import com.ng.site.ui.LookStaticActivity;
import com.ng.site.ui.RangeActivity;
import com.ng.site.utils.Check;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;

import static com.ng.siteapi.J.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics jobs K1–K6: team day statistics, a member's calendar, the report link, key-position
 * attendance, the key positions and one person's clock records.
 */
public class StatisticsJobsTest extends AttendanceTestBase {

    private final LocalDate today = LocalDate.now();

    @Test
    public void k1_teamDayStatisticsByStateAndDay() {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        String li = worker(teamId, "李四", "");
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        clock(zhang, 1, 2, today + " 07:30:00");
        clock(zhang, 2, 2, today + " 17:30:00");
        clock(li, 1, 2, other + " 07:40:00");
        SPUtils.getInstance().put("dakaTeamId", teamId);
        Activity kq = start(KaoQingDaKaActivity.class, new Intent().putExtra("projectId", store.projectId()));
        await(() -> text(kq, R.id.tv_today_num).equals("2/2"));
        Intent open = clickForActivity(kq, R.id.line_look_static);
        assertEquals(LookStaticActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(teamId, open.getStringExtra("teamId"));

        Activity ls = start(LookStaticActivity.class, open);
        RecyclerView list = ls.findViewById(R.id.recyclerView);
        await(() -> listShows(ls, list, "张三") && text(ls, R.id.tv_data).equals("到岗(2)"));
        assertEquals("缺勤(1)", text(ls, R.id.tv_data1));
        assertFalse(listShows(ls, list, "李四"));
        CalendarView calendar = ls.findViewById(R.id.calendarView);
        await(() -> "1".equals(mark(calendar, today.getDayOfMonth())));
        assertEquals("1", mark(calendar, other.getDayOfMonth()));

        click(ls, R.id.tv_data1);
        await(() -> listShows(ls, list, "李四") && !listShows(ls, list, "张三"));

        dayCell(calendar, other.getDayOfMonth()).performClick();
        await(() -> listShows(ls, list, "张三") && !listShows(ls, list, "李四"));
        clickRow(ls, list, rowOf(ls, list, "张三"));
        Intent member = awaitStarted(LookAttendActivity.class);
        assertEquals(zhang, member.getStringExtra("teamUserId"));
        assertEquals(other.toString(), member.getStringExtra("day"));
    }

    @Test
    public void k2_memberCalendarAndClockFace() {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        clock(zhang, 1, 2, today + " 07:30:00");
        store.table("clocks").get(0).addProperty("playImage", "http://127.0.0.1/files/face.jpg");
        clock(zhang, 2, 4, today + " 17:30:00");

        Intent open = new Intent().putExtra("teamUserId", zhang)
                .putExtra("yearMonth", today.toString().substring(0, 7)).putExtra("day", today.toString());
        Activity la = start(LookAttendActivity.class, open);
        assertEquals("考勤情况", text(la, R.id.tv_title));
        RecyclerView list = la.findViewById(R.id.recyclerView);
        await(() -> text(la, R.id.tv_2).equals("累计打卡: 1") && listShows(la, list, "下班打卡(点名打卡)"));
        assertEquals(today.toString().substring(0, 7), text(la, R.id.tv_year_moth));
        CalendarView calendar = la.findViewById(R.id.calendarView);
        assertEquals("正常", mark(calendar, today.getDayOfMonth()));

        View faceRow = rowView(la, list, rowOf(la, list, "上班打卡(人脸打卡)"));
        shadowOf(app).clearNextStartedActivities();
        faceRow.findViewById(R.id.line_rootview).performClick();
        Intent face = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceViewActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/face.jpg", face.getStringExtra("playpic"));
        assertEquals("打卡人脸", text(start(FaceViewActivity.class, face), R.id.tv_title));
    }

    @Test
    public void k3_reportLinkForDateRange() throws IOException {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        clock(zhang, 1, 2, today + " 07:30:00");
        SPUtils.getInstance().put("dakaTeamId", teamId);
        Activity kq = start(KaoQingDaKaActivity.class, new Intent().putExtra("projectId", store.projectId()));
        await(() -> text(kq, R.id.tv_today_num).equals("1/1"));
        shadowOf(app).clearNextStartedActivities();
        click(kq, R.id.line_baobiao);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(kq).getNextStartedActivityForResult();
        assertEquals(RangeActivity.class.getName(), forResult.intent.getComponent().getClassName());

        Activity range = start(RangeActivity.class, forResult.intent);
        click(range, R.id.tv_sure);
        assertEquals("请选择开始和结束日期", String.valueOf(ShadowToast.getTextOfLatestToast()));
        pickDate(range, R.id.line_start, today);
        pickDate(range, R.id.line_end, today.minusDays(1));
        click(range, R.id.tv_sure);
        assertEquals("开始日期不能晚于结束日期", String.valueOf(ShadowToast.getTextOfLatestToast()));
        pickDate(range, R.id.line_start, today.minusDays(1));
        pickDate(range, R.id.line_end, today);
        assertEquals(today.minusDays(1).toString(), text(range, R.id.tv_start));
        click(range, R.id.tv_sure);
        await(range::isFinishing);
        assertEquals(888, shadowOf(range).getResultCode());
        String url = shadowOf(range).getResultIntent().getStringExtra("officeUrl");
        String csv = download(url);
        assertTrue(csv.contains("张三"));
        assertTrue(csv.contains(today + " 07:30:00"));

        shadowOf(kq).receiveResult(forResult.intent, 888, shadowOf(range).getResultIntent());
        assertEquals("复制报表连接", text(kq, R.id.tv_xml));
        shadowOf(app).clearNextStartedActivities();
        click(kq, R.id.line_baobiao);
        assertEquals("复制成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void k4_keyPositionAttendanceByContractor() {
        String contractor = s(store.insert("contractors", J.o("projectId", store.projectId(), "corpName", "杭州木工劳务有限公司",
                "corpType", "4", "corpId", store.newId())), "id");
        String teamId = team("木工班", "0");
        store.get("teams", teamId).addProperty("contractorId", contractor);
        String manager = keyPosition(worker(teamId, "王经理", ""));
        keyPosition(worker(teamId, "赵安全", ""));
        clock(worker(teamId, "张三", ""), 1, 1, today + " 07:00:00");
        clock(manager, 1, 1, today + " 08:00:00");

        Intent open = workbenchTile(23);
        assertEquals(DaKaHisActivity.class.getName(), open.getComponent().getClassName());
        Activity his = start(DaKaHisActivity.class, open);
        RecyclerView corps = his.findViewById(R.id.recyclerView);
        await(() -> listShows(his, corps, "杭州木工劳务有限公司"));
        assertTrue(listShows(his, corps, "1/2"));
        CalendarView calendar = his.findViewById(R.id.calendarView);
        await(() -> "1".equals(mark(calendar, today.getDayOfMonth())));

        clickRow(his, corps, rowOf(his, corps, "杭州木工劳务有限公司"));
        Intent people = awaitStarted(DaKaListActivity.class);
        assertEquals(contractor, people.getStringExtra("contractorId"));
        assertEquals(today.toString(), people.getStringExtra("day"));
        Activity dl = start(DaKaListActivity.class, people);
        assertEquals("杭州木工劳务有限公司", text(dl, R.id.tv_title));
        RecyclerView rows = dl.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(listShows(dl, rows, "王经理") && listShows(dl, rows, "赵安全") && !listShows(dl, rows, "张三"));
        View managerRow = rowView(dl, rows, rowOf(dl, rows, "王经理"));
        assertTrue(shows(managerRow, "到岗"));
        assertTrue(shows(managerRow, "月到岗1天"));

        clickRow(dl, rows, rowOf(dl, rows, "王经理"));
        Intent member = awaitStarted(LookAttendActivity.class);
        assertEquals(manager, member.getStringExtra("teamUserId"));
    }

    @Test
    public void k5_chooseKeyPositions() {
        Activity his = start(DaKaHisActivity.class, new Intent().putExtra("projectId", store.projectId()));
        Intent open = clickForActivity(his, R.id.line_set);
        assertEquals(KeypositionsSelectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(store.projectId(), open.getStringExtra("projectId"));

        Activity ks = start(KeypositionsSelectActivity.class, open);
        RecyclerView jobs = ks.findViewById(R.id.recyclerView);
        int all = store.seed.getAsJsonObject("dictionaries").getAsJsonArray("jobType").size();
        await(() -> jobs.getAdapter().getItemCount() == all);
        int safety = rowOf(ks, jobs, "安全员");
        clickRow(ks, jobs, safety);
        assertTrue(rowView(ks, jobs, safety).findViewById(R.id.iv_1).isSelected());
        click(ks, R.id.line_save);
        await(() -> project().has("keyJobs"));
        assertEquals(Collections.singletonList("1003"), J.strs(project(), "keyJobs"));
        await(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(ks.isFinishing());

        Activity again = start(KeypositionsSelectActivity.class, open);
        RecyclerView reloaded = again.findViewById(R.id.recyclerView);
        await(() -> reloaded.getAdapter().getItemCount() == all);
        assertTrue(rowView(again, reloaded, rowOf(again, reloaded, "安全员")).findViewById(R.id.iv_1).isSelected());
    }

    @Test
    public void k6_personClockRecordsFilteredByDirection() {
        String teamId = team("木工班", "0");
        String zhang = worker(teamId, "张三", "");
        clock(zhang, 1, 2, today + " 07:30:00");
        clock(zhang, 2, 2, today + " 17:30:00");
        String userId = s(store.get("teamUsers", zhang), "userId");

        Intent open = new Intent().putExtra("projectId", store.projectId()).putExtra("userId", userId)
                .putExtra("queryDate", today.toString()).putExtra("queryDate1", today.toString());
        Activity dd = start(DakaDetailActivity.class, open);
        await(() -> text(dd, R.id.tv_1).equals("张三"));
        assertEquals("累计到岗 2", text(dd, R.id.tv_4));
        assertEquals("累计工日 1", text(dd, R.id.tv_5));
        RecyclerView records = dd.findViewById(R.id.recyclerView);
        await(() -> listShows(dd, records, "进场(人脸打卡)") && listShows(dd, records, "出场(人脸打卡)"));

        freshClickWindow();
        click(dd, R.id.tv_select);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        idle();
        assertEquals("只看出场", text(dd, R.id.tv_select));
        await(() -> listShows(dd, records, "出场(人脸打卡)") && !listShows(dd, records, "进场(人脸打卡)"));
    }

    /** Check.isFastClick remembers the last click of any earlier test; the clock restarts with each test. */
    private static void freshClickWindow() {
        try {
            Field last = Check.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String keyPosition(String teamUserId) {
        JsonObject tu = store.get("teamUsers", teamUserId);
        tu.addProperty("workRole", "10");
        tu.addProperty("jobType", "1001");
        return teamUserId;
    }

    private static boolean listShows(Activity activity, RecyclerView list, String shown) {
        layout(activity);
        return shows(list, shown);
    }

    /** The day cell of the month the calendar shows. */
    private static LinearLayout dayCell(CalendarView calendar, int day) {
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
        throw new AssertionError("no day " + day);
    }

    /** The mark shown under the day, or null. */
    private static String mark(CalendarView calendar, int day) {
        LinearLayout cell = dayCell(calendar, day);
        return cell.getChildCount() > 1 ? ((TextView) cell.getChildAt(1)).getText().toString() : null;
    }

    private static void pickDate(Activity activity, int field, LocalDate date) {
        click(activity, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker datePicker = find(picker.getWindow().getDecorView(), DatePicker.class);
        assertNotNull(datePicker);
        datePicker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
