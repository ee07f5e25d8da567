/*
 * Drives the dust-monitor screens end to end against the backend store and the device broker set
 * up by DeviceJobsBase. Readings are pushed with DeviceApi.report before a screen opens, or with
 * reportUntil once it is open, and each test waits with await for the screen to show them. The
 * flows run from the live dust screen to its history chart and threshold setting, and from the add
 * and edit screens to the rows they leave in the store's devices and dustConfigs tables. Screens
 * opened by a tap are picked up with startNext, or with startedIntent when their result has to be
 * handed back.
 */
package com.ng.site;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.ng.site.ui.AddDustActivity;
import com.ng.site.ui.AddDustPicActivity;
import com.ng.site.ui.DustActivity;
import com.ng.site.ui.EditDustActivity;
import com.ng.site.ui.HisDataActivity;
import com.ng.site.ui.SetFzActivity;
import com.ng.site.ui.fragment.CardFragment;
import com.ng.siteapi.DeviceApi;
import com.ng.siteapi.J;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dust monitors. */
public class DustJobsTest extends DeviceJobsBase {

    /**
     * Only temperature, PM2.5 and pressure vary between readings, so the tests tell readings apart
     * by those three.
     */
    private static JsonObject reading(double temperature, double pm25, double pressure) {
        return J.o("temperature", temperature, "humidity", 61, "pm25", pm25, "pm10", 110, "noise", 58,
                "windSpeed", 2.5, "tsp", 180, "pressure", pressure, "windPower", 2);
    }

    private DustActivity openDust() {
        Intent intent = intent("projectId", store.projectId());
        return start(DustActivity.class, intent);
    }

    @Test
    public void watchLiveDustReadings() {
        addDevice(DUST, "YC-01", "东门扬尘");
        addDevice(DUST, "YC-02", "西门扬尘");
        // A threshold of 75 is set for pm25 only: YC-01's 90 exceeds it and YC-02's 33 does not.
        store.insert("dustConfigs", J.o("siteId", store.projectId(), "fieldName", "pm25", "threshold", 75));
        DeviceApi.report(store, "YC-01", reading(21.5, 90, 101.2));
        DeviceApi.report(store, "YC-02", reading(19, 33, 100.8));

        DustActivity a = openDust();
        // Waits for both the first device's PM2.5 value and the threshold line, since they arrive
        // separately after the screen opens.
        await(() -> text(a, R.id.tv_3).equals("90.0") && text(a, R.id.tv_fz_1).equals("未设置阈值"));
        assertEquals("21.5", text(a, R.id.tv_1));
        assertEquals("101.2", text(a, R.id.tv_8));
        // One reading over the pm25 threshold today, YC-01's 90 against 75, gives a count of one.
        assertEquals("今日超标1次", text(a, R.id.tv_fz_3));
        ViewPager pager = a.findViewById(R.id.viewPager);
        // One card page per dust device of the site.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("东门扬尘", text(cards(a).get(0), R.id.tv_device_name));
        assertEquals("在线", text(cards(a).get(0), R.id.tv_isline));

        // The later reading replaces the shown values once the screen's broker subscription
        // receives it; reportUntil repeats it until then.
        reportUntil("YC-01", reading(23.5, 42, 99.6), () -> text(a, R.id.tv_3).equals("42.0"));
        assertEquals("23.5", text(a, R.id.tv_1));
        assertEquals("99.6", text(a, R.id.tv_8));

        // Switching to the second card reloads the values and threshold lines for YC-02, whose 33
        // stays under 75.
        pager.setCurrentItem(1);
        await(() -> text(a, R.id.tv_3).equals("33.0") && text(a, R.id.tv_fz_3).equals("今日未超标")
                && text(a, R.id.tv_fz_1).equals("未设置阈值"));
        assertEquals("19.0", text(a, R.id.tv_1));
        reportUntil("YC-02", reading(18, 27, 100.1), () -> text(a, R.id.tv_3).equals("27.0"));
    }

    @Test
    public void viewDustHistoryForOneMetric() {
        addDevice(DUST, "YC-01", "东门扬尘");
        store.insert("dustConfigs", J.o("siteId", store.projectId(), "fieldName", "pm25", "threshold", 80));
        // Three readings give three chart points; the last, 61, is what the live screen shows.
        for (double pm25 : new double[]{30, 95, 61}) {
            DeviceApi.report(store, "YC-01", reading(20, pm25, 101));
        }
        DustActivity dust = openDust();
        await(() -> text(dust, R.id.tv_3).equals("61.0"));
        // Tapping the PM2.5 tile opens the history for that metric.
        tap(dust, R.id.line_3);

        HisDataActivity a = startNext(HisDataActivity.class);
        LineChart chart = a.findViewById(R.id.linechart);
        await(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 3
                && text(a, R.id.tv_fz).equals("80.0"));
        // The second point is the 95 reading, and the left axis carries a limit line at the 80
        // threshold.
        assertEquals(95f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01);
        assertEquals(80f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0.01);
        assertEquals("PM2.5数据", text(a, R.id.tv_title));
        assertEquals(today(), text(a, R.id.tv_time));
    }

    @Test
    public void setDustAlarmThreshold() {
        addDevice(DUST, "YC-01", "东门扬尘");
        // Opens history straight on the noise field: fieldDesc carries the field key saved with
        // the threshold and fieldName carries the label. No noise threshold is stored yet, but the
        // screen shows 70.0.
        Intent toHistory = new Intent().putExtra("fieldDesc", "noise").putExtra("fieldName", "噪声")
                .putExtra("siteId", store.projectId()).putExtra("deviceId", "YC-01");
        ActivityController<HisDataActivity> history = controller(HisDataActivity.class, toHistory);
        HisDataActivity his = history.get();
        await(() -> text(his, R.id.tv_fz).equals("70.0"));
        tap(his, R.id.line_fz);
        // Paused rather than destroyed so it can be resumed after saving, to check the shown
        // threshold is reloaded then.
        history.pause();

        SetFzActivity a = startNext(SetFzActivity.class);
        EditText value = a.findViewById(R.id.et_fz);
        assertEquals("70.0", value.getText().toString());
        // An empty value is refused with a prompt.
        value.setText("");
        tap(a, R.id.tv_login);
        assertEquals("请输入告警阈值", toast());
        value.setText("65");
        submit(a, R.id.tv_login, "设置成功");
        // The saved row is found by the field key "noise", not by the label.
        JsonObject saved = store.find("dustConfigs", c -> "noise".equals(J.s(c, "fieldName")));
        assertEquals(65, J.d(saved, "threshold"), 0.001);
        assertEquals(store.projectId(), J.s(saved, "siteId"));

        // Resuming the history screen fetches the threshold again, now 65.0.
        history.resume();
        await(() -> text(his, R.id.tv_fz).equals("65.0"));
    }

    @Test
    public void addDustMonitor() throws Exception {
        // Storage permissions must be granted before the plan picture can be picked and uploaded.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DustActivity dust = openDust();
        // With no devices the list shows its empty view, and its button leads to the add screen.
        await(() -> dust.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        tap(dust, R.id.tv_login);
        AddDustActivity a = startNext(AddDustActivity.class);

        // Supplier entry 0 leads to supplierUserId "1" in the saved device.
        pick(a, R.id.line_xzsb, 0);
        assertEquals("恒安环境监测设备有限公司", text(a, R.id.tv_supplierUse));
        type(a, R.id.et_deviceCode, "YC-09");
        type(a, R.id.et_deviceName, "北门扬尘");
        // Saving is refused until a position on the plan is set.
        tap(a, R.id.tv_login);
        assertEquals("请设置设备在项目的位置", toast());

        tap(a, R.id.line_setpic);
        // Taken as an intent so the plan screen's result can be handed back to the add screen by
        // hand below.
        Intent toPlan = startedIntent(AddDustPicActivity.class);
        AddDustPicActivity plan = start(AddDustPicActivity.class, toPlan);
        // There is no plan picture yet, so confirming is refused.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_empty).getVisibility());
        tap(plan, R.id.tv_login);
        assertEquals("请先上传项目图片", toast());

        pickPicture(plan, plan.findViewById(R.id.tv_change), planPicture());
        // The pick uploads one file to the store, and the empty view hides once the picture is
        // shown.
        await(() -> store.files.size() == 1 && plan.findViewById(R.id.tv_empty).getVisibility() == View.GONE);
        tap(plan, R.id.tv_login);
        assertTrue(plan.isFinishing());
        Intent placed = shadowOf(plan).getResultIntent();
        String picPath = placed.getStringExtra("imagePath");
        // The returned path points at the uploaded file under /files/, named by the store's key.
        assertTrue(picPath, picPath.endsWith("/files/" + store.files.keySet().iterator().next()));

        // The plan screen's result code and intent are passed to the add screen here.
        shadowOf(a).receiveResult(toPlan, shadowOf(plan).getResultCode(), placed);
        assertEquals("已设置", text(a, R.id.tv_set));
        submit(a, R.id.tv_login, "设备添加成功");
        JsonObject device = store.find("devices", d -> "YC-09".equals(J.s(d, "deviceCode")));
        assertEquals("北门扬尘", J.s(device, "deviceName"));
        assertEquals(DUST, J.s(device, "deviceType"));
        assertEquals("1", J.s(device, "supplierUserId"));
        assertEquals(store.projectId(), J.s(device, "siteId"));
        assertEquals(picPath, J.s(device.getAsJsonObject("position"), "picPath"));
        // No point was tapped on the plan, and the saved position has sx 0.5.
        assertEquals(0.5, J.d(device.getAsJsonObject("position"), "sx"), 0.001);
    }

    @Test
    public void editAndDeleteDustMonitor() {
        JsonObject device = addDevice(DUST, "YC-01", "东门扬尘");
        DustActivity dust = openDust();
        await(() -> cards(dust).size() == 1);
        // Each card carries its own edit button, which opens the edit screen for that device.
        tap(cards(dust).get(0).findViewById(R.id.line_edit));

        EditDustActivity a = startNext(EditDustActivity.class);
        await(() -> text(a, R.id.et_deviceName).equals("东门扬尘"));
        assertEquals("恒安环境监测设备有限公司", text(a, R.id.tv_supplierUse));
        // Entry 1 changes the supplier to user "2".
        pick(a, R.id.line_xzsb, 1);
        type(a, R.id.et_deviceName, "东门扬尘二号");
        submit(a, R.id.tv_login, "设备编辑成功");
        // These read the object addDevice returned, so they pass only if the edit updates that
        // stored row; the size check shows no second row was added.
        assertEquals("东门扬尘二号", J.s(device, "deviceName"));
        assertEquals("2", J.s(device, "supplierUserId"));
        assertEquals(1, store.table("devices").size());

        // The edit screen is opened by the device's store id.
        EditDustActivity again = start(EditDustActivity.class, new Intent().putExtra("id", J.s(device, "id")));
        await(() -> text(again, R.id.et_deviceCode).equals("YC-01"));
        delete(again, R.id.line_delet, "设备删除成功");
        assertNull(store.get("devices", J.s(device, "id")));
    }

    /**
     * Only card fragments whose view exists are collected, so callers await the expected count.
     */
    private static List<View> cards(DustActivity a) {
        List<View> views = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardFragment && f.getView() != null) {
                views.add(f.getView());
            }
        }
        return views;
    }

    private static File planPicture() throws Exception {
        // A 40x30 PNG is written to a temporary file, deleted when the JVM exits, for the picture
        // picker.
        File file = File.createTempFile("plan", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
