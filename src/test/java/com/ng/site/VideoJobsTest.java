/*
 * Drives the camera screens end to end: listing the project's monitors, tapping a row to get a
 * cloud token and then start live or multi-channel play, adding, editing and deleting a monitor,
 * and browsing one day's recordings. Tests seed rows through the inherited store and register
 * devices with the camera SDK singleton. They then start activities, tap views and await
 * asynchronous answers with the DeviceJobsBase helpers. The SDK keeps its token in that singleton,
 * so it is cleared before each test. Any test that plays video must mark each SurfaceView's
 * surface as created itself before playback is tried.
 */
package com.ng.site;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ng.site.ui.AddVideoActivity;
import com.ng.site.ui.BallPlayActivity;
import com.ng.site.ui.EditVideoActivity;
import com.ng.site.ui.MoreVideoActivity;
import com.ng.site.ui.VideoListActivity;
import com.ng.siteapi.J;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cameras on the EZVIZ cloud stand-in. */
public class VideoJobsTest extends DeviceJobsBase {

    /** The camera cloud token is kept by the SDK, outliving a test. */
    @Before
    public void signedOutOfCameraCloud() {
        // Tests that need a token set one themselves, as lookForRecordingsOfADay does on the SDK
        // and watchMultiChannelPreview does in the saved preferences; the rest start without one.
        EZOpenSDK.getInstance().setAccessToken(null);
    }

    /** Registers the device on the camera cloud with its channels named after the serial. */
    private static EZDeviceInfo cloudDevice(String serial, int channels) {
        EZDeviceInfo device = new EZDeviceInfo();
        device.setDeviceSerial(serial);
        device.setCameraNum(channels);
        List<EZCameraInfo> cameras = new ArrayList<>();
        // Channel numbers start at 1, so cloudDevice("N1", 4) yields cameras N1-通道1 to N1-通道4 at
        // list indices 0 to 3; the channel argument of playIntent is that zero-based index.
        for (int i = 1; i <= channels; i++) {
            EZCameraInfo camera = new EZCameraInfo();
            camera.setDeviceSerial(serial);
            camera.setCameraNo(i);
            camera.setCameraName(serial + "-通道" + i);
            cameras.add(camera);
        }
        device.setCameraInfoList(cameras);
        // The device is registered with its camera list already attached, and the same object is
        // returned so that playIntent can put it into the extras.
        EZOpenSDK.getInstance().registerDevice(device);
        return device;
    }

    /**
     * Inserts a monitor row for the current project and returns the stored object; tests read its
     * generated id, and the edit test asserts changes on this same returned object.
     */
    private JsonObject monitor(String deviceId, String desc, String type) {
        return store.insert("monitors", J.o("siteId", store.projectId(), "deviceId", deviceId, "deviceDesc", desc,
                "deviceType", type, "manufacturer", "0", "validateCode", "ABCDEF"));
    }

    private VideoListActivity openList() {
        return start(VideoListActivity.class, intent("projectId", store.projectId()));
    }

    /**
     * Builds the extras the player reads: the camera at the zero-based channel index, the whole
     * device, the monitor id and the project id, under the keys BallPlayActivity looks up.
     */
    private Intent playIntent(EZDeviceInfo device, int channel, JsonObject monitor) {
        return new Intent().putExtra("com.videogo.EXTRA_CAMERA_INFO", device.getCameraInfoList().get(channel))
                .putExtra("com.videogo.EXTRA_DEVICE_INFO", device).putExtra("id", J.s(monitor, "id"))
                .putExtra("siteId", store.projectId());
    }

    /** The platform's part: the surface of the view becomes ready. */
    private static void surfaceReady(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that adds or removes callbacks during
        // surfaceCreated cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    @Test
    public void browseCamerasAndWatchLive() {
        // Only C1 is registered with the SDK; N1 exists only as a monitor row, yet the list still
        // shows two rows.
        cloudDevice("C1", 1);
        JsonObject gate = monitor("C1", "大门枪机", "0");
        monitor("N1", "项目部录像机", "2");
        VideoListActivity a = openList();
        RecyclerView list = a.findViewById(R.id.reclerview);
        await(() -> rows(list).size() == 2);
        assertEquals("大门枪机", text(list.getChildAt(0), R.id.tv_devicename));
        assertEquals("在线", text(list.getChildAt(0), R.id.tv_status));

        // With no token yet, the first tap fetches one from the store, saves it under ysToken and
        // asks for a second tap instead of opening the player.
        tapRow(list, 0);
        await(() -> "再次点击播放".equals(toast()));
        JsonObject token = store.find("ys7Tokens", t -> true);
        assertEquals(J.s(token, "accessToken"), SPUtils.getInstance().getString("ysToken"));

        // With the token now saved, the second tap opens the player for the tapped monitor,
        // carrying its id and the project id.
        tapRow(list, 0);
        Intent play = startedIntent(BallPlayActivity.class);
        assertEquals(J.s(gate, "id"), play.getStringExtra("id"));
        assertEquals(store.projectId(), play.getStringExtra("siteId"));

        // The player is started with the exact intent the list produced, so its extras are the
        // ones checked above.
        BallPlayActivity player = start(BallPlayActivity.class, play);
        assertEquals("C1-通道1", text(player, R.id.tv_title));
        // Before the surface exists the progress layout shows; once playback is tried it hides,
        // and the failure line appears with a message naming the device serial.
        assertEquals(View.VISIBLE, player.findViewById(R.id.touch_progress_layout).getVisibility());
        surfaceReady(player.findViewById(R.id.realplay_sv));
        await(() -> player.findViewById(R.id.line_faile).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.findViewById(R.id.touch_progress_layout).getVisibility());
        assertTrue(text(player, R.id.tv_faile), text(player, R.id.tv_faile).contains("C1"));
    }

    @Test
    public void watchMultiChannelPreview() {
        // A token already in the preferences lets the first tap go straight to the preview,
        // skipping the token round trip.
        SPUtils.getInstance().put("ysToken", "at.saved");
        // A monitor of deviceType "2" whose device has four channels opens the multi-view preview
        // rather than the single player.
        cloudDevice("N1", 4);
        monitor("N1", "项目部录像机", "2");
        VideoListActivity list = openList();
        await(() -> rows(list, R.id.reclerview).size() == 1);
        tapRow(list.findViewById(R.id.reclerview), 0);
        Intent preview = startedIntent(MoreVideoActivity.class);

        MoreVideoActivity a = start(MoreVideoActivity.class, preview);
        assertEquals("多画面预览", text(a, R.id.tv_title));
        // Five surfaces are readied although the device has four channels, so the fifth slot has
        // no camera behind it.
        int[] surfaces = {R.id.realplay_sv_1, R.id.realplay_sv_2, R.id.realplay_sv_3, R.id.realplay_sv_4, R.id.realplay_sv_5};
        for (int id : surfaces) {
            surfaceReady(a.findViewById(id));
        }
        // Awaiting slot 4 and then checking slot 1 shows that the used channels tried playback and
        // failed, while slot 5, with no camera, never shows the failure line.
        await(() -> a.findViewById(R.id.line_faile_4).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_faile_1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.touch_progress_layout_1).getVisibility());
        assertTrue(a.findViewById(R.id.line_faile_5).getVisibility() != View.VISIBLE);

        // Tapping slot 3 opens the player for camera number 3, and tapping the empty slot 5 starts
        // nothing.
        tap(a, R.id.rl_3);
        Intent play = startedIntent(BallPlayActivity.class);
        EZCameraInfo camera = play.getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        assertEquals(3, camera.getCameraNo());
        tap(a, R.id.rl_5);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void addCamera() {
        VideoListActivity list = openList();
        // The adapter's empty layout appearing marks the finished load of a project with no
        // monitors.
        await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.reclerview)).getAdapter()).getEmptyLayout() != null);
        tap(list, R.id.line_add);
        AddVideoActivity a = startNext(AddVideoActivity.class);

        // Submitting is checked field by field: with nothing typed the device id is reported, and
        // once id and description are typed the validation code is reported next.
        tap(a, R.id.tv_login);
        assertEquals("设备编号不能为空", toast());
        type(a, R.id.et_deviceId, "D77");
        type(a, R.id.et_deviceDesc, "塔吊球机");
        tap(a, R.id.tv_login);
        assertEquals("设备验证码不能为空", toast());
        type(a, R.id.et_validateCode, "QWERTY");
        // Picker index 1 shows as 球机 and is stored as deviceType "1".
        pick(a, R.id.line_type_select, 1);
        assertEquals("球机", text(a, R.id.tv_device_name));
        submit(a, R.id.tv_login, "添加成功");
        JsonObject camera = store.find("monitors", m -> "D77".equals(J.s(m, "deviceId")));
        assertEquals("塔吊球机", J.s(camera, "deviceDesc"));
        assertEquals("1", J.s(camera, "deviceType"));
        assertEquals("QWERTY", J.s(camera, "validateCode"));
        assertEquals(store.projectId(), J.s(camera, "siteId"));
        // Back on the list, the new monitor shows as the only row.
        await(() -> rows(list, R.id.reclerview).size() == 1);
    }

    @Test
    public void editAndDeleteCamera() {
        EZDeviceInfo device = cloudDevice("C1", 1);
        JsonObject gate = monitor("C1", "大门枪机", "1");
        // The player is started directly from a built intent, without passing through the list.
        BallPlayActivity player = start(BallPlayActivity.class, playIntent(device, 0, gate));
        tap(player, R.id.line_edit);
        Intent toEdit = startedIntent(EditVideoActivity.class);

        EditVideoActivity a = start(EditVideoActivity.class, toEdit);
        // The edit screen loads the monitor asynchronously, and the device id field filling in
        // marks that the load is done.
        await(() -> text(a, R.id.et_deviceId).equals("C1"));
        assertEquals("球机", text(a, R.id.tv_device_name));
        type(a, R.id.et_deviceDesc, "大门录像机");
        pick(a, R.id.line_type_select, 2);
        submit(a, R.id.tv_login, "编辑设备成功");
        assertEquals("大门录像机", J.s(gate, "deviceDesc"));
        assertEquals("2", J.s(gate, "deviceType"));
        // Saving also finishes the player that opened the editor.
        assertTrue(player.isFinishing());

        // Reusing the same intent reloads the edited record, now shown as 硬盘录像机 for type "2",
        // before it is deleted.
        EditVideoActivity again = start(EditVideoActivity.class, toEdit);
        await(() -> text(again, R.id.tv_device_name).equals("硬盘录像机"));
        delete(again, R.id.line_del, "删除设备成功");
        assertNull(store.get("monitors", J.s(gate, "id")));
    }

    @Test
    public void lookForRecordingsOfADay() {
        // Unlike the list tests, the token is set on the SDK itself before the player starts.
        EZOpenSDK.getInstance().setAccessToken("at.saved");
        EZDeviceInfo device = cloudDevice("C1", 1);
        BallPlayActivity a = start(BallPlayActivity.class, playIntent(device, 0, monitor("C1", "大门枪机", "0")));
        RecyclerView records = a.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) records.getAdapter();
        // An empty layout with no data means the search for the day found no recordings; the date
        // label starts at today.
        await(() -> adapter.getEmptyLayout() != null);
        assertTrue(adapter.getData().isEmpty());
        assertEquals(today(), text(a, R.id.tv_date));

        LocalDate day = LocalDate.now().minusDays(3);
        // After the pick, the label shows the day in LocalDate's ISO yyyy-MM-dd form and the
        // search runs again for that day, again finding nothing.
        pickDate(a, R.id.tv_date, day);
        assertEquals(day.toString(), text(a, R.id.tv_date));
        await(() -> adapter.getEmptyLayout() != null && adapter.getData().isEmpty());
        // The empty layout has a child view, so the empty state is actually drawn and not just
        // set.
        assertNotNull(adapter.getEmptyLayout().getChildAt(0));
    }
}
