package com.ng.site;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ng.siteapi.DeviceApi;
import com.ng.siteapi.J;
import com.ng.siteapi.MqPublisher;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device job tests: the signed-in administrator, seeded devices and the device broker.
 */
public abstract class DeviceJobsBase extends SiteTestBase {

    static final String DUST = "RAISE_DUST";
    static final String TOWER = "TOWER_CRANE";
    static final String LIFTER = "LIFTER";

    /**
     * Points the screens and the backend replacement at the broker started by stubs/broker.sh, with
     * the device exchanges declared so the screens can bind to them.
     */
    @Before
    public void useBroker() {
        signIn();
        System.setProperty("site.mq.host", "127.0.0.1");
        store.publisher = MqPublisher.fromSettings();
        assertTrue("broker not reachable (run stubs/broker.sh)",
                store.publisher.declare("raise.dust.exchange", "tower.crane.exchange", "lifter.exchange"));
    }

    @After
    public void closeBroker() {
        if (store != null && store.publisher != null) {
            store.publisher.close();
        }
        System.clearProperty("site.mq.host");
    }

    /** A device of the signed-in site placed on a plan picture. */
    protected JsonObject addDevice(String type, String code, String name) {
        return store.insert("devices", J.o("siteId", store.projectId(), "deviceType", type, "deviceCode", code,
                "deviceName", name, "supplierUserId", "1", "createTime", J.now(),
                "position", J.o("picPath", "http://127.0.0.1/files/plan.png", "sx", 0.25, "sy", 0.75,
                        "monitorDeviceCode", "", "deviceDesc", "")));
    }

    /** The intent a list opens a device's live data with. */
    protected Intent detailIntent(String deviceCode) {
        return intent("projectId", store.projectId(), "deviceCode", deviceCode);
    }

    /**
     * Hands the device's reading to the backend until the screen shows it: the screen subscribes to
     * the broker on its own thread, and readings published before that are not delivered to it.
     */
    protected void reportUntil(String deviceCode, JsonObject values, BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 20000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("reading not shown");
            }
            DeviceApi.report(store, deviceCode, values);
            for (int i = 0; i < 10 && !shown.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep(20);
            }
        }
    }

    /** Taps the record (headers left out) as a user would: on its laid-out item view. */
    protected static void tapRow(RecyclerView list, int record) {
        tap(row(list, record + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()));
    }

    /** Deletes the device on its edit screen: the button, yes to the question, and the screen closes with the message. */
    protected static void delete(Activity edit, int buttonId, String message) {
        tap(edit, buttonId);
        confirm();
        await(edit::isFinishing);
        assertEquals(message, toast());
    }

    protected static String today() {
        return J.today();
    }
}
