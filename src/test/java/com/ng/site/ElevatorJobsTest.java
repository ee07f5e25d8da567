/*
 * Exercises the lifter list, detail, add and edit screens against the store and broker set up by
 * DeviceJobsBase. Tests seed devices with addDevice and readings with DeviceApi.report, open a
 * screen, and wait with await for lists and fields to show the expected values. The list test
 * checks the lifter counters and the intents the list starts. The detail test checks live values
 * and the run, fault and maintenance records filtered by date. The add and edit tests check the
 * rows written to the devices table.
 */
package com.ng.site;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ng.site.ui.AddElevatorActivity;
import com.ng.site.ui.EditElevatActivity;
import com.ng.site.ui.ElevatorDetailActivity;
import com.ng.site.ui.ElevatorListActivity;
import com.ng.siteapi.DeviceApi;
import com.ng.siteapi.J;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Construction lifters. */
public class ElevatorJobsTest extends DeviceJobsBase {

    private ElevatorListActivity openList() {
        return start(ElevatorListActivity.class, intent("projectId", store.projectId()));
    }

    @Test
    public void lifterOverviewWithAlarms() {
        // Four lifters, SJ-01 to SJ-04; only SJ-02 reports below, alongside a tower crane.
        for (int i = 1; i <= 4; i++) {
            addDevice(LIFTER, "SJ-0" + i, i + "号升降机");
        }
        addDevice(TOWER, "TD-01", "1号塔吊");
        DeviceApi.report(store, "SJ-02", J.o("loadWeight", 2100, "personNum", 11, "runSpeed", 0.5));
        DeviceApi.report(store, "TD-01", J.o("loadWeight", 6.5));

        ElevatorListActivity a = openList();
        // The device list shows three rows until it is expanded.
        await(() -> rows(a, R.id.re_1).size() == 3 && rows(a, R.id.rl_2).size() == 2);
        // The counters 1 and 3 add up to the four lifters, so the reporting tower crane is not
        // counted among them.
        assertEquals("1", text(a, R.id.tv_line_1));
        assertEquals("3", text(a, R.id.tv_line_2));
        assertEquals("1", text(a, R.id.tv_alarm_1));
        assertEquals("1", text(a, R.id.tv_alarm_2));
        tap(a, R.id.line_zk);
        assertEquals(4, rows(a, R.id.re_1).size());

        RecyclerView devices = a.findViewById(R.id.re_1);
        // Record 1 after the headers is the second lifter added, SJ-02, so the started intent
        // carries its code and the project id.
        tapRow(devices, 1);
        Intent detail = startedIntent(ElevatorDetailActivity.class);
        assertEquals("SJ-02", detail.getStringExtra("deviceCode"));
        assertEquals(store.projectId(), detail.getStringExtra("projectId"));

        tap(a, R.id.line_add);
        Intent add = startedIntent(AddElevatorActivity.class);
        // The add screen takes the project id under the key siteId.
        assertEquals(store.projectId(), add.getStringExtra("siteId"));
    }

    @Test
    public void watchLifterLiveDataAlarmsMaintenanceAndFaults() {
        addDevice(LIFTER, "SJ-01", "1号升降机");
        // Yesterday's reading carries an explicit generateTime so it falls on the previous day;
        // today's reading has none.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        DeviceApi.report(store, "SJ-01", J.o("loadWeight", 300, "runSpeed", 0.2, "verticalHeight", 4,
                "faultSignal", 3, "generateTime", yesterday + " 08:00:00"));
        DeviceApi.report(store, "SJ-01", J.o("loadWeight", 2100, "personNum", 11, "runSpeed", 0.5, "verticalHeight", 12,
                "workMode", 1, "driverIdCard", "410101199001011234", "faultSignal", 1, "maintainType", 2));

        ElevatorDetailActivity a = start(ElevatorDetailActivity.class, detailIntent("SJ-01"));
        // Today's view shows the latest load and run state, with one run, one fault and one
        // maintenance record from today's reading.
        await(() -> text(a, R.id.tv_t_5).equals("2100kg") && text(a, R.id.tv_run).equals("运行中")
                && rows(a, R.id.rl_his).size() == 2 && rows(a, R.id.rl_gz_jl).size() == 1 && rows(a, R.id.rl_wb_jl).size() == 1
                && rows(a, R.id.rl_his_run).size() == 1);
        assertEquals("1号升降机", text(a, R.id.tv_device_name));
        assertEquals("正常工作模式", text(a, R.id.tv_t_2));
        assertEquals("410101199001011234", text(a, R.id.tv_t_3));
        assertEquals("11人", text(a, R.id.tv_t_6));
        RecyclerView faults = a.findViewById(R.id.rl_gz_jl);
        // faultSignal 1 in today's reading shows as this fault name, and maintainType 2 shows as
        // monthly maintenance below.
        assertEquals("上限位故障", text(faults.getChildAt(0), R.id.tv_1));
        RecyclerView maintenance = a.findViewById(R.id.rl_wb_jl);
        assertEquals("月度维保", text(maintenance.getChildAt(0), R.id.tv_1));
        RecyclerView runs = a.findViewById(R.id.rl_his_run);
        // The run row joins load, speed and height with units: 2100, 0.5 and 12 become "2100kg
        // 0.5m/s 12m".
        assertEquals("2100kg 0.5m/s 12m", text(runs.getChildAt(0), R.id.tv_2));

        // Picking yesterday's date reloads the records: there is no maintenance then, the run
        // shows 300kg, 0.2m/s and 4m, and faultSignal 3 shows as a door-lock fault.
        pickDate(a, R.id.line_time_3, yesterday);
        await(() -> rows(a, R.id.rl_wb_jl).isEmpty() && text(runs.getChildAt(0), R.id.tv_2).equals("300kg 0.2m/s 4m")
                && text(faults.getChildAt(0), R.id.tv_1).equals("门锁故障"));
        assertEquals(yesterday + " 08:00:00", text(runs.getChildAt(0), R.id.tv_1));
        assertEquals(1, rows(a, R.id.rl_his_run).size());

        // workMode 0 shows as the non-working mode text checked below, where 1 showed the normal
        // one.
        reportUntil("SJ-01", J.o("loadWeight", 640, "personNum", 5, "runSpeed", 0.8, "verticalHeight", 35.5, "workMode", 0,
                "driverIdCard", "410101199001011234"), () -> text(a, R.id.tv_t_6).equals("5人"));
        assertEquals("640kg", text(a, R.id.tv_t_5));
        assertEquals("35.5m", text(a, R.id.tv_t_8));
        assertEquals("非工作模式", text(a, R.id.tv_t_2));
    }

    @Test
    public void addLifter() {
        addDevice(LIFTER, "SJ-01", "1号升降机");
        AddElevatorActivity a = start(AddElevatorActivity.class, new Intent().putExtra("siteId", store.projectId()));
        // An empty form is refused first, for the missing manufacturer.
        tap(a, R.id.tv_login);
        assertEquals("请选择设备厂商", toast());
        pick(a, R.id.line_xzsb, 1);
        type(a, R.id.et_deviceCode, "SJ-01");
        type(a, R.id.et_deviceName, "2号升降机");
        tap(a, R.id.tv_login);
        // The duplicate code SJ-01 is only reported after the submit is processed, hence the
        // await.
        await(() -> "设备编号已存在".equals(toast()));

        type(a, R.id.et_deviceCode, "SJ-02");
        submit(a, R.id.tv_login, "设备添加成功");
        JsonObject device = store.find("devices", d -> "SJ-02".equals(J.s(d, "deviceCode")));
        assertEquals(LIFTER, J.s(device, "deviceType"));
        assertEquals("2号升降机", J.s(device, "deviceName"));
        // Manufacturer entry 1 stores supplierUserId "2".
        assertEquals("2", J.s(device, "supplierUserId"));
        // The site name comes from the seeded project, and the plan picture matches the one SJ-01
        // was seeded with, though this flow sets none.
        assertEquals(J.s(store.seed.getAsJsonObject("project"), "projectName"), J.s(device, "siteName"));
        assertEquals("http://127.0.0.1/files/plan.png", J.s(device.getAsJsonObject("position"), "picPath"));
        // The refused duplicate added nothing: SJ-01 and SJ-02 are the only rows.
        assertEquals(2, store.table("devices").size());
    }

    @Test
    public void editAndDeleteLifter() {
        JsonObject device = addDevice(LIFTER, "SJ-01", "1号升降机");
        ElevatorDetailActivity detail = start(ElevatorDetailActivity.class, detailIntent("SJ-01"));
        await(() -> text(detail, R.id.tv_device_name).equals("1号升降机"));
        // On the detail screen, line_add opens the edit screen and finishes the detail screen.
        tap(detail, R.id.line_add);
        Intent toEdit = startedIntent(EditElevatActivity.class);
        assertTrue(detail.isFinishing());

        EditElevatActivity a = start(EditElevatActivity.class, toEdit);
        await(() -> text(a, R.id.et_deviceCode).equals("SJ-01"));
        type(a, R.id.et_deviceCode, "SJ-01A");
        submit(a, R.id.tv_login, "设备编辑成功");
        // The edit updates the row addDevice returned and keeps its type.
        assertEquals("SJ-01A", J.s(device, "deviceCode"));
        assertEquals(LIFTER, J.s(device, "deviceType"));

        // The same intent still loads the renamed device and shows its new code.
        EditElevatActivity again = start(EditElevatActivity.class, toEdit);
        await(() -> text(again, R.id.et_deviceCode).equals("SJ-01A"));
        delete(again, R.id.line_del, "删除设备成功");
        assertNull(store.get("devices", J.s(device, "id")));
    }
}
