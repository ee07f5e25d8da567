/*
 * Drives the tower crane screens against the store from DeviceJobsBase. These cover the list with
 * its counters and alarm filter, the detail screen fed by DeviceApi.report, adding, editing and
 * deleting a crane, and the driver list. addDevice returns the stored record itself, so changes
 * made on that object are what the screens read and what later checks see. Each test waits with
 * await before asserting. Screens opened by a tap are taken with startNext or inspected through
 * startedIntent.
 */
package com.ng.site;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.ng.site.ui.AddTowerActivity;
import com.ng.site.ui.DriverListActivity;
import com.ng.site.ui.EditTowerActivity;
import com.ng.site.ui.SearchDiverListActivity;
import com.ng.site.ui.TowerDetailActivity;
import com.ng.site.ui.TowerListActivity;
import com.ng.site.ui.TowerSetActivity;
import com.ng.site.ui.VideoSelectActivity;
import com.ng.siteapi.DeviceApi;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Tower cranes. */
public class TowerJobsTest extends DeviceJobsBase {

    private TowerListActivity openList() {
        return start(TowerListActivity.class, intent("projectId", store.projectId()));
    }

    /** A worker in a team of the site. */
    private JsonObject teamMember(String name, String phone, String idCard) {
        // Creates a team, a user and the teamUsers link between them, and returns the user so
        // tests can compare its idCard with a stored driver.
        JsonObject team = store.insert("teams", J.o("projectId", store.projectId(), "teamName", "钢筋班"));
        JsonObject worker = store.insert("users", J.o("userName", name, "phone", phone, "idCard", idCard, "headImage", ""));
        store.insert("teamUsers", J.o("teamId", J.s(team, "id"), "userId", J.s(worker, "id")));
        return worker;
    }

    @Test
    public void towerOverviewWithTodaysAlarms() {
        // Only TD-01 will report data; TD-02 stays silent.
        addDevice(TOWER, "TD-01", "1号塔吊");
        addDevice(TOWER, "TD-02", "2号塔吊");
        DeviceApi.report(store, "TD-01", J.o("loadWeight", 6.5, "windSpeed", 15, "moment", 40));

        TowerListActivity a = openList();
        // Both lists start with both cranes, and all four counters read 1 when one crane out of
        // two has reported.
        await(() -> rows(a, R.id.re_1).size() == 2 && rows(a, R.id.rl_2).size() == 2);
        assertEquals("1", text(a, R.id.tv_line_1));
        assertEquals("1", text(a, R.id.tv_line_2));
        assertEquals("1", text(a, R.id.tv_alarm_1));
        assertEquals("1", text(a, R.id.tv_alarm_2));

        // Choosing option 1 of the filter labels it 报警 and leaves only TD-01 in the lower list, so
        // its report counts as an alarm.
        pick(a, R.id.line_down, 1);
        await(() -> rows(a, R.id.rl_2).size() == 1);
        assertEquals("报警", text(a, R.id.tv_all));
        RecyclerView alarms = a.findViewById(R.id.rl_2);
        tapRow(alarms, 0);
        // The tapped row opens the detail screen with the device code and project id as extras.
        Intent detail = startedIntent(TowerDetailActivity.class);
        assertEquals("TD-01", detail.getStringExtra("deviceCode"));
        assertEquals(store.projectId(), detail.getStringExtra("projectId"));

        // On this list, line_add opens the settings screen rather than an add form.
        tap(a, R.id.line_add);
        Intent settings = startedIntent(TowerSetActivity.class);
        assertEquals(store.projectId(), settings.getStringExtra("projectId"));
    }

    @Test
    public void watchTowerLiveDataStructureAndAlarms() {
        JsonObject crane = addDevice(TOWER, "TD-01", "1号塔吊");
        // The structure is added straight onto the stored device object, and the detail screen
        // reads it from there.
        crane.add("structure",
                J.o("forearm", "55", "balancearm", "12", "topHeight", "40", "x", "3", "y", "4", "maxLoad", "6", "maxRadius", "55"));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // This report is dated yesterday through generateTime, so the date filter below keeps only
        // it.
        DeviceApi.report(store, "TD-01", J.o("obliquity", 2.5, "generateTime", yesterday + " 10:00:00"));
        DeviceApi.report(store, "TD-01", J.o("loadWeight", 6.5, "windSpeed", 15, "angle", 90, "extent", 30, "hookHeight", 20));

        TowerDetailActivity a = start(TowerDetailActivity.class, detailIntent("TD-01"));
        BarChart chart = a.findViewById(R.id.chart);
        // The screen fills status, load, history, chart and structure separately, so one wait
        // covers all of them.
        await(() -> text(a, R.id.tv_run).equals("运行中") && text(a, R.id.tv_t_2).equals("6.5t")
                && rows(a, R.id.rl_his).size() == 2 && chart.getData() != null && text(a, R.id.tv_1).startsWith("小臂长"));
        assertEquals("1号塔吊", text(a, R.id.tv_device_name));
        assertEquals("15m/s", text(a, R.id.tv_t_1));
        // balancearm 12 fills the short-arm line, and forearm 55 fills the long-arm line.
        assertEquals("小臂长: 12米", text(a, R.id.tv_1));
        assertEquals("大臂长: 55米", text(a, R.id.tv_2));
        assertEquals("55m", text(a, R.id.tv_t_10));
        assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());

        // A new report updates the live values: once wind shows 5.5m/s, load and angle show 3.2t
        // and 120°.
        reportUntil("TD-01", J.o("loadWeight", 3.2, "windSpeed", 5.5, "angle", 120), () -> text(a, R.id.tv_t_1).equals("5.5m/s"));
        assertEquals("3.2t", text(a, R.id.tv_t_2));
        assertEquals("120°", text(a, R.id.tv_t_3));

        // Picking yesterday reloads the history to the one report dated then and shows that date.
        pickDate(a, R.id.line_time, yesterday);
        await(() -> rows(a, R.id.rl_his).size() == 1);
        assertEquals(yesterday.toString(), text(a, R.id.tv_time_2));
    }

    @Test
    public void addTowerCraneWithCamera() {
        addDevice(TOWER, "TD-01", "1号塔吊");
        // A camera on the same site, which the video picker lists.
        store.insert("monitors", J.o("siteId", store.projectId(), "deviceId", "C88", "deviceDesc", "塔吊吊钩摄像头",
                "deviceType", "1"));
        TowerSetActivity set = start(TowerSetActivity.class, intent("projectId", store.projectId()));
        tap(set, R.id.line_1);
        AddTowerActivity a = startNext(AddTowerActivity.class);

        // Picking option 1 of the device list fills the supplier, which is stored below as the
        // supplierUserId and platform values.
        pick(a, R.id.line_xzsb, 1);
        assertEquals("巨擎起重设备科技有限公司", text(a, R.id.tv_supplierUse));
        type(a, R.id.et_deviceCode, "TD-02");
        type(a, R.id.et_deviceName, "2号塔吊");
        tap(a, R.id.line_video);
        VideoSelectActivity select = startNext(VideoSelectActivity.class);
        await(() -> rows(select, R.id.reclerview).size() == 1);
        // Choosing the camera closes the picker and shows its description on the form.
        tapRow(select.findViewById(R.id.reclerview), 0);
        assertTrue(select.isFinishing());
        assertEquals("塔吊吊钩摄像头", text(a, R.id.tv_select_video));

        submit(a, R.id.tv_login, "设备添加成功");
        JsonObject device = store.find("devices", d -> "TD-02".equals(J.s(d, "deviceCode")));
        assertEquals(TOWER, J.s(device, "deviceType"));
        // The saved device gets the camera code and a plan image path under position, plus a
        // structure object, none of which was typed on the form.
        assertEquals("2", J.s(device, "supplierUserId"));
        assertEquals("2", J.s(device, "platform"));
        JsonObject position = device.getAsJsonObject("position");
        assertEquals("C88", J.s(position, "monitorDeviceCode"));
        assertEquals("http://127.0.0.1/files/plan.png", J.s(position, "picPath"));
        assertTrue(device.has("structure"));
    }

    @Test
    public void editAndDeleteTowerCrane() {
        JsonObject device = addDevice(TOWER, "TD-01", "1号塔吊");
        TowerDetailActivity detail = start(TowerDetailActivity.class, detailIntent("TD-01"));
        await(() -> text(detail, R.id.tv_device_name).equals("1号塔吊"));
        // On the detail screen, line_add opens the edit screen and finishes the detail screen.
        tap(detail, R.id.line_add);
        Intent toEdit = startedIntent(EditTowerActivity.class);
        assertTrue(detail.isFinishing());

        EditTowerActivity a = start(EditTowerActivity.class, toEdit);
        await(() -> text(a, R.id.et_deviceCode).equals("TD-01"));
        type(a, R.id.et_deviceName, "1号塔吊(东)");
        submit(a, R.id.tv_login, "设备编辑成功");
        // device is the stored record, so the rename shows on it directly; siteId is set to the
        // project.
        assertEquals("1号塔吊(东)", J.s(device, "deviceName"));
        assertEquals(store.projectId(), J.s(device, "siteId"));

        // A second edit screen started from the same intent shows the new name, then deletes the
        // crane.
        EditTowerActivity again = start(EditTowerActivity.class, toEdit);
        await(() -> text(again, R.id.et_deviceName).equals("1号塔吊(东)"));
        delete(again, R.id.line_del, "删除设备成功");
        assertNull(store.get("devices", J.s(device, "id")));
    }

    @Test
    public void manageTowerCraneDrivers() {
        // One worker in a team and one user outside any team; only the first matches the search
        // text.
        JsonObject worker = teamMember("张塔司", "13900001111", "410101199001011234");
        store.insert("users", J.o("userName", "李木工", "phone", "13900002222", "idCard", "410101199202022345", "headImage", ""));
        TowerSetActivity set = start(TowerSetActivity.class, intent("projectId", store.projectId()));
        tap(set, R.id.line_2);
        // The list is driven through its controller so it can be paused while the search screen is
        // open and resumed afterwards.
        ActivityController<DriverListActivity> list = startNextController(DriverListActivity.class);
        DriverListActivity drivers = list.get();
        tap(drivers, R.id.line_add);
        list.pause();

        SearchDiverListActivity search = startNext(SearchDiverListActivity.class);
        type(search, R.id.et_user_name, "张");
        await(() -> rows(search, R.id.re_recyclerView2).size() == 1);
        tapRow(search.findViewById(R.id.re_recyclerView2), 0);
        // Picking a search result adds the driver with the worker's idCard and deviceType "1",
        // shows a toast and closes the search.
        await(search::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject added = store.find("drivers", d -> true);
        assertEquals(J.s(worker, "idCard"), J.s(added, "idCard"));
        assertEquals("1", J.s(added, "deviceType"));

        // After resuming, the list shows the new driver.
        list.resume();
        await(() -> rows(drivers, R.id.recyclerView).size() == 1);
        RecyclerView rows = drivers.findViewById(R.id.recyclerView);
        assertEquals("张塔司", text(rows.getChildAt(0), R.id.tv_name));
        // The row's line_call control, after confirmation, removes the driver from both the list
        // and the store.
        tap(rows.getChildAt(0).findViewById(R.id.line_call));
        confirm();
        await(() -> rows(drivers, R.id.recyclerView).isEmpty());
        assertEquals("删除成功", toast());
        assertTrue(store.table("drivers").isEmpty());
    }

    @Test
    public void addingADriverTwiceIsRefused() {
        JsonObject worker = teamMember("张塔司", "13900001111", "410101199001011234");
        // Seeds a driver that already holds the worker's idCard.
        store.insert("drivers", J.o("projectId", store.projectId(), "deviceType", "1", "idCard", J.s(worker, "idCard"),
                "userName", "张塔司"));
        SearchDiverListActivity search = start(SearchDiverListActivity.class, intent("projectId", store.projectId()));
        // Searching by a phone prefix also finds the worker.
        type(search, R.id.et_user_name, "1390000");
        await(() -> rows(search, R.id.re_recyclerView2).size() == 1);
        tapRow(search.findViewById(R.id.re_recyclerView2), 0);
        // The repeat is refused with a toast; no second driver is stored, and the search stays
        // open.
        await(() -> "该司机已添加".equals(toast()));
        assertEquals(1, store.table("drivers").size());
        assertFalse(search.isFinishing());
    }
}
