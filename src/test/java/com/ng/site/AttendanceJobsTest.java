/*
 * Robolectric tests that drive the attendance screens through taps. They check both what each
 * screen shows and the records left in the backend store. Each test seeds teams, workers, clocks
 * and fences through the base-class helpers, and sets the remembered team in SPUtils where a
 * screen expects one. It then starts activities from the intents earlier screens fired, and waits
 * with await because backend answers arrive asynchronously. A result from a later screen is
 * brought back either by receiveResult or by pausing and resuming the earlier screen.
 */
package com.ng.site;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ng.site.base.DbController;
import com.ng.site.ui.AddDaKaRegionActivity;
import com.ng.site.ui.ClockSetActivity;
import com.ng.site.ui.DaKaRegionListActivity;
import com.ng.site.ui.EditDaKaQyActivity;
import com.ng.site.ui.EditDaKaRegionActivity;
import com.ng.site.ui.GeoFence_Multiple_Activity;
import com.ng.site.ui.KaiTongFaceActivity;
import com.ng.site.ui.KaoQingDaKaActivity;
import com.ng.site.ui.KaoqingTeamSelectActivity;
import com.ng.site.ui.RollCallActivity;
import com.ng.site.ui.TeamMoreSelectActivity;
import com.ng.site.ui.fragment.DaShangBanKaFragment;
import com.ng.site.ui.fragment.DaXiaBanKaFragment;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import static com.ng.siteapi.J.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance jobs: the team dashboard, roll call, roll-call setting, clock-in areas,
 * the "not enabled" screen and the team picker.
 */
public class AttendanceJobsTest extends AttendanceTestBase {

    /**
     * One site point serves as the simulated position and as the fence centres, so the string
     * forms of these doubles are what the intents and stored records must carry.
     */
    static final double SITE_LAT = 30.2741;
    static final double SITE_LNG = 120.1551;

    @Test
    public void openTeamAttendanceDashboard() {
        String teamId = team("木工班", "0");
        String a = worker(teamId, "张三", "");
        worker(teamId, "李四", "");
        // Only 張三 has a type 1 clock today, so the dashboard is expected to read 1/2 present out
        // of the two workers.
        clock(a, 1, 1, J.today() + " 07:30:00");
        fence("工地大门", SITE_LAT, SITE_LNG, 300, "0571", teamId);

        // Tile operation 20 must open the dashboard with the current project id.
        Intent open = workbenchTile(20);
        assertEquals(KaoQingDaKaActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(store.projectId(), open.getStringExtra("projectId"));

        Activity kq = start(KaoQingDaKaActivity.class, open);
        await(() -> text(kq, R.id.tv_present_num).equals("1/2"));
        assertEquals("2/2", text(kq, R.id.tv_today_num));
        assertEquals("木工班", text(kq, R.id.tv_teamName));
        // Opening the dashboard remembers the team. For a top-level team, teamPath is just its id,
        // unlike the parent,child form checked in the tree test.
        assertEquals(teamId, SPUtils.getInstance().getString("dakaTeamId"));
        assertEquals(View.VISIBLE, kq.findViewById(R.id.line_dianming).getVisibility());
        assertEquals(View.VISIBLE, kq.findViewById(R.id.line_set).getVisibility());
        String teamPath = SPUtils.getInstance().getString("teamPath");
        assertEquals(teamId, teamPath);
        await(() -> DbController.getInstance(app()).searchByTimeIdAllGenFenceIsEmpty(store.projectId(), teamPath) == 1);
    }

    @Test
    public void rollCallClockInThenOut() {
        String teamId = team("木工班", "0");
        String a = worker(teamId, "张三", "");
        worker(teamId, "李四", "");
        standAt(SITE_LAT, SITE_LNG);
        // Presetting dakaTeamId lets the dashboard load this team without going through the
        // picker.
        SPUtils.getInstance().put("dakaTeamId", teamId);

        Activity kq = dashboard();
        await(() -> text(kq, R.id.tv_today_num).equals("2/2"));
        tap(kq, R.id.line_dianming);
        // The roll-call screen is given the simulated position as strings.
        Intent rollCall = startedIntent(RollCallActivity.class);
        assertEquals(String.valueOf(SITE_LAT), rollCall.getStringExtra("lat"));
        assertEquals(String.valueOf(SITE_LNG), rollCall.getStringExtra("lon"));

        FragmentActivity rc = start(RollCallActivity.class, rollCall);
        // Both workers start in the clock-in tab.
        await(() -> text(rc, R.id.tab_1).equals("打上班卡(2人)"));
        RecyclerView inList = fragment(rc, DaShangBanKaFragment.class).getView().findViewById(R.id.recyclerView);
        int row = rowOf(rc, inList, "张三");
        clickRow(rc, inList, row);
        // A row tap posts one clock for that worker: type 1, playType 4, carrying the simulated
        // latitude.
        await(() -> store.table("clocks").size() == 1);
        JsonObject in = store.table("clocks").get(0);
        assertEquals(a, s(in, "teamUserId"));
        assertEquals(1, J.i(in, "type"));
        assertEquals(4, J.i(in, "playType"));
        assertEquals(String.valueOf(SITE_LAT), s(in, "lat"));

        // After the outstanding answers, the main looper is advanced by one second so that work
        // the screen posted with a delay up to that time runs. Then 張三 must have moved from the
        // clock-in tab, which has 1 left, to the clock-out tab.
        awaitAnswers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> text(rc, R.id.tab_2).equals("打下班卡(1人)"));
        assertEquals("打上班卡(1人)", text(rc, R.id.tab_1));
        RecyclerView outList = fragment(rc, DaXiaBanKaFragment.class).getView().findViewById(R.id.recyclerView);
        clickRow(rc, outList, rowOf(rc, outList, "张三"));
        await(() -> store.table("clocks").size() == 2);
        JsonObject out = store.table("clocks").get(1);
        assertEquals(a, s(out, "teamUserId"));
        // The second record is the clock-out, type 2, for the same worker.
        assertEquals(2, J.i(out, "type"));
    }

    @Test
    public void forbidRollCallForProject() {
        String teamId = team("木工班", "0");
        SPUtils.getInstance().put("dakaTeamId", teamId);
        // A controller is kept so the dashboard can be paused and resumed later.
        ActivityController<KaoQingDaKaActivity> dashboard = controller(KaoQingDaKaActivity.class,
                intent("projectId", store.projectId()));
        Activity kq = dashboard.get();
        // A team with no workers reads 0/0.
        await(() -> text(kq, R.id.tv_today_num).equals("0/0"));
        assertEquals(View.VISIBLE, kq.findViewById(R.id.line_set).getVisibility());
        assertEquals(View.VISIBLE, kq.findViewById(R.id.line_dianming).getVisibility());
        tap(kq, R.id.line_set);
        Intent set = startedIntent(ClockSetActivity.class);
        // The settings screen receives allowRollCall, which is true for the seeded project.
        assertTrue(set.getBooleanExtra("allowRollCall", false));

        Activity cs = start(ClockSetActivity.class, set);
        CompoundButton sw = cs.findViewById(R.id.sw_ch);
        assertTrue(sw.isChecked());
        // Turning the switch off must write allowRollCall false to the project record.
        sw.performClick();
        assertFalse(sw.isChecked());
        await(() -> !J.b(project(), "allowRollCall"));

        cs.finish();
        // After pause and resume, the dashboard must hide the roll-call entry.
        dashboard.pause().resume();
        await(() -> kq.findViewById(R.id.line_dianming).getVisibility() == View.GONE);
    }

    @Test
    public void addClockInAreaForChosenTeam() {
        String teamId = team("木工班", "0");
        // A second team gives the picker two rows, of which only 木工班 is chosen.
        team("钢筋班", "0");
        standAt(SITE_LAT, SITE_LNG);
        Activity cs = start(ClockSetActivity.class, intent("projectId", store.projectId()).putExtra("teamId", teamId));
        tap(cs, R.id.line_2);
        Intent list = startedIntent(DaKaRegionListActivity.class);
        // Opening the area list stores the project id under SiteisKaiTongWeiLan.
        assertEquals(store.projectId(), SPUtils.getInstance().getString("SiteisKaiTongWeiLan"));

        Activity rl = start(DaKaRegionListActivity.class, list);
        tap(rl, R.id.line_add);
        Intent add = startedIntent(AddDaKaRegionActivity.class);
        assertEquals(store.projectId(), add.getStringExtra("siteId"));
        ActivityController<AddDaKaRegionActivity> addScreen = controller(AddDaKaRegionActivity.class, add);
        Activity ad = addScreen.get();
        // Saving before any area is drawn only raises a toast and stores no fence.
        tap(ad, R.id.line_add);
        awaitToast("请在地图上选择围栏");
        assertTrue(store.table("geofences").isEmpty());

        tap(ad, R.id.line_2);
        Intent pick = startedIntent(TeamMoreSelectActivity.class);
        // The add screen is paused while the picker is in front and resumed afterwards, so it
        // shows the chosen team on resume.
        addScreen.pause();
        Activity tm = start(TeamMoreSelectActivity.class, pick);
        RecyclerView teams = tm.findViewById(R.id.recyclerView);
        await(() -> teams.getAdapter().getItemCount() == 2);
        clickRow(tm, teams, rowOf(tm, teams, "木工班"));
        tap(tm, R.id.tv_next);
        assertTrue(tm.isFinishing());
        addScreen.resume();
        assertEquals("木工班", text(ad, R.id.tv_teamName));

        tap(ad, R.id.line_3);
        Intent draw = startedIntent(GeoFence_Multiple_Activity.class);
        Activity gm = start(GeoFence_Multiple_Activity.class, draw);
        // Radius 200 is typed here. The centre comes from the simulated position, and saving is
        // enabled only after the drawing screen closes.
        type(gm, R.id.et_radius, "200");
        tap(gm, R.id.line_sure);
        assertTrue(gm.isFinishing());
        await(() -> ad.findViewById(R.id.line_add).isEnabled());

        tap(ad, R.id.line_add);
        await(() -> store.table("geofences").size() == 1);
        JsonObject g = store.table("geofences").get(0);
        // The centre is stored longitude first, for example 120.1551,30.2741.
        assertEquals(SITE_LNG + "," + SITE_LAT, s(g, "center"));
        assertEquals(200, J.i(g, "radius"));
        // Only the chosen team is linked, and forAllTeam stays false.
        assertEquals(Collections.singletonList(teamId), J.strs(g, "teamIds"));
        assertFalse(J.b(g, "forAllTeam"));
        awaitToast("添加成功");
        assertTrue(ad.isFinishing());
    }

    @Test
    public void renameThenDeleteClockInArea() {
        String teamId = team("木工班", "0");
        String fenceId = fence("工地大门", SITE_LAT, SITE_LNG, 300, "0571", teamId);
        standAt(SITE_LAT, SITE_LNG);

        Activity rl = start(DaKaRegionListActivity.class, intent("projectId", store.projectId()).putExtra("teamId", teamId));
        RecyclerView list = rl.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        clickRow(rl, list, 0);
        Intent edit = startedIntent(EditDaKaRegionActivity.class);
        assertEquals(store.projectId(), edit.getStringExtra("siteId"));

        Activity ed = start(EditDaKaRegionActivity.class, edit);
        assertEquals("工地大门", text(ed, R.id.tv_qyname));
        assertEquals("木工班", text(ed, R.id.tv_teamName));
        tap(ed, R.id.line_qyname);
        Intent rename = startedIntent(EditDaKaQyActivity.class);
        Activity qy = start(EditDaKaQyActivity.class, rename);
        // The name is typed with surrounding spaces, and the edit screen must show it trimmed.
        type(qy, R.id.et_teamName, "  北门  ");
        tap(qy, R.id.line_add);
        assertTrue(qy.isFinishing());
        // The rename result is handed to the edit screen by hand, since both screens were started
        // directly rather than one from the other.
        shadowOf(ed).receiveResult(rename, shadowOf(qy).getResultCode(), shadowOf(qy).getResultIntent());
        assertEquals("北门", text(ed, R.id.tv_qyname));
        tap(ed, R.id.line_add);
        await(() -> "北门".equals(s(store.get("geofences", fenceId), "gname")));
        awaitToast("编辑成功");

        // Deletion runs on a fresh edit screen from the same intent and needs the confirm dialog.
        Activity ed2 = start(EditDaKaRegionActivity.class, edit);
        tap(ed2, R.id.tv_dele);
        confirm();
        await(() -> store.get("geofences", fenceId) == null);
        awaitToast("删除成功");
        assertTrue(ed2.isFinishing());
    }

    @Test
    public void clockInNotEnabledOpensKaiTong() {
        String teamId = team("木工班", "0");
        // With fences disabled on the project, the clock-in area entry must clear
        // SiteisKaiTongWeiLan, which is preset here to another value. It must open
        // KaiTongFaceActivity instead.
        project().addProperty("geofenceEnable", false);
        SPUtils.getInstance().put("dakaTeamId", teamId);
        SPUtils.getInstance().put("SiteisKaiTongWeiLan", "earlier-project");

        Activity cs = start(ClockSetActivity.class, intent("projectId", store.projectId()).putExtra("teamId", teamId));
        tap(cs, R.id.line_2);
        startedIntent(KaiTongFaceActivity.class);
        assertEquals("", SPUtils.getInstance().getString("SiteisKaiTongWeiLan"));

        Activity kq = dashboard();
        await(() -> text(kq, R.id.tv_present_num).equals("0/0"));
        tap(kq, R.id.line_face);
        startedIntent(KaiTongFaceActivity.class);

        // Even with isActiveEnginen1 set, workbench tile 21 still starts KaiTongFaceActivity.
        SPUtils.getInstance().put("isActiveEnginen1", true);
        assertEquals(KaiTongFaceActivity.class.getName(), workbenchTile(21).getComponent().getClassName());
    }

    @Test
    public void chooseAttendanceTeamInTree() {
        // 木工一组 is a child of 木工班, so the top level lists two teams.
        String carpenters = team("木工班", "0");
        String group = team("木工一组", carpenters);
        team("钢筋班", "0");
        SPUtils.getInstance().put("dakaTeamId", carpenters);
        SPUtils.getInstance().put("dakaTeamName", "木工班");
        Activity kq = dashboard();
        await(() -> text(kq, R.id.tv_teamName).equals("木工班") && text(kq, R.id.tv_today_num).equals("0/0"));

        tap(kq, R.id.line_team_select);
        Intent pick = startedIntent(KaoqingTeamSelectActivity.class);
        Activity top = start(KaoqingTeamSelectActivity.class, pick);
        RecyclerView teams = top.findViewById(R.id.recyclerView);
        await(() -> teams.getAdapter().getItemCount() == 2);
        View row = rowView(top, teams, rowOf(top, teams, "木工班"));
        // The row of the remembered team is shown selected.
        assertTrue(row.findViewById(R.id.iv_1).isSelected());
        // line_chirdren opens the next level with the parent's id.
        row.findViewById(R.id.line_chirdren).performClick();
        Intent down = startedIntent(KaoqingTeamSelectActivity.class);
        assertEquals(carpenters, down.getStringExtra("parentId"));

        Activity level2 = start(KaoqingTeamSelectActivity.class, down);
        RecyclerView children = level2.findViewById(R.id.recyclerView);
        await(() -> children.getAdapter().getItemCount() == 1);
        // Choosing the child closes both picker levels. It stores the child's id, a name joined
        // with a slash and a path joined with a comma.
        clickRow(level2, children, 0);
        assertTrue(top.isFinishing());
        assertTrue(level2.isFinishing());
        assertEquals(group, SPUtils.getInstance().getString("dakaTeamId"));
        await(() -> text(kq, R.id.tv_teamName).equals("木工班/木工一组"));
        assertEquals("木工班/木工一组", SPUtils.getInstance().getString("dakaTeamName"));
        assertEquals(carpenters + "," + group, SPUtils.getInstance().getString("teamPath"));
    }

    @Test
    public void faceClockInStaysBehindLicenceGate() {
        String teamId = team("木工班", "0");
        SPUtils.getInstance().put("dakaTeamId", teamId);
        Activity kq = dashboard();
        await(() -> text(kq, R.id.tv_today_num).equals("0/0"));
        // Earlier starts are cleared so the final check covers only the tap.
        shadowOf(app()).clearNextStartedActivities();
        tap(kq, R.id.line_face);
        // Without an activated engine, the tap only shows a toast: no preference is set and no
        // screen opens.
        awaitToast("激活失败");
        assertEquals("", SPUtils.getInstance().getString("SiteisKaiTongWeiLan"));
        assertFalse(SPUtils.getInstance().getBoolean("isActiveEnginen1"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void exitedTeamIsTakenOnlyAfterWarning() {
        String gone = team("旧班组", "0");
        // Marking the team exitProject makes the first tap warn instead of choosing.
        store.get("teams", gone).addProperty("exitProject", true);
        Activity picker = start(KaoqingTeamSelectActivity.class,
                new Intent().putExtra("parentId", "0").putExtra("projectId", store.projectId()).putExtra("teamId", ""));
        RecyclerView teams = picker.findViewById(R.id.recyclerView);
        await(() -> teams.getAdapter().getItemCount() == 1);
        clickRow(picker, teams, 0);
        assertFalse(picker.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("dakaTeamId"));
        // Only the confirmation closes the picker.
        confirm();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void dashboardNeedsTeamAndFailedDetailClearsIt() {
        Activity kq = dashboard();
        idle();
        // Each of the four entries needs a team first and shows the same toast, and none of them
        // starts a screen.
        for (int id : new int[]{R.id.line_look_static, R.id.line_dianming, R.id.line_baobiao, R.id.line_face}) {
            tap(kq, id);
            assertEquals("班组不能为空", toast());
        }
        assertNull(shadowOf(app()).getNextStartedActivity());

        // A remembered team that the backend doesn't know makes the dashboard clear both the
        // remembered id and the name.
        SPUtils.getInstance().put("dakaTeamId", "no-such-team");
        SPUtils.getInstance().put("dakaTeamName", "旧班组");
        dashboard();
        await(() -> SPUtils.getInstance().getString("dakaTeamId").isEmpty());
        assertEquals("", SPUtils.getInstance().getString("dakaTeamName"));
    }
}
