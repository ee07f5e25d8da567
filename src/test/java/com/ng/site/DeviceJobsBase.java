package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.imooc.lib_network.okhttp.CommonOkHttpClient;
import com.ng.site.utils.Check;
import com.ng.siteapi.DeviceApi;
import com.ng.siteapi.J;
import com.ng.siteapi.MqPublisher;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the device job tests: seeded devices, the device broker, pickers and lists.
 */
public abstract class DeviceJobsBase extends SiteTestBase {

    static final String DUST = "RAISE_DUST";
    static final String TOWER = "TOWER_CRANE";
    static final String LIFTER = "LIFTER";

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Points the screens and the backend replacement at the broker started by stubs/broker.sh, with
     * the device exchanges declared so the screens can bind to them.
     */
    @Before
    public void useBroker() {
        System.setProperty("site.mq.host", "127.0.0.1");
        store.publisher = MqPublisher.fromSettings();
        assertTrue("broker not reachable (run stubs/broker.sh)",
                store.publisher.declare("raise.dust.exchange", "tower.crane.exchange", "lifter.exchange"));
    }

    /** Check's last-click time outlives a test while the clock starts over: reset it as a fresh app has it. */
    @Before
    public void resetClickGuard() throws Exception {
        Field last = Check.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    /**
     * Ends the screens a test opened, as leaving them would, once the answers still on their way have
     * arrived: they let go of the broker and of the process-wide EventBus, which would otherwise
     * deliver to them in later tests.
     */
    @After
    public void closeScreensAndBroker() throws Exception {
        Field client = CommonOkHttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        await(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
        for (ActivityController<?> screen : screens) {
            Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            if (state.isAtLeast(Lifecycle.State.CREATED)) {
                screen.destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (store != null && store.publisher != null) {
            store.publisher.close();
        }
        System.clearProperty("site.mq.host");
    }

    /** Starts the screen with the caller's intent, through onResume. */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** A device of the signed-in site placed on a plan picture. */
    protected JsonObject addDevice(String type, String code, String name) {
        return store.insert("devices", J.o("siteId", store.projectId(), "deviceType", type, "deviceCode", code,
                "deviceName", name, "supplierUserId", "1", "createTime", J.now(),
                "position", J.o("picPath", "http://127.0.0.1/files/plan.png", "sx", 0.25, "sy", 0.75,
                        "monitorDeviceCode", "", "deviceDesc", "")));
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

    /** Clicks as a user would, past the screens' double-click guards. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Opens a picker (clicking until its options have loaded), chooses the row and confirms. */
    protected static void pick(Activity activity, int openerId, int row) {
        await(() -> {
            click(activity, openerId);
            return showingPicker() != null;
        });
        Dialog picker = showingPicker();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.setItemChecked(row, true);
        click(picker.findViewById(R.id.tv_finish));
    }

    /** Opens a date picker, sets the day and confirms. */
    protected static void pickDate(Activity activity, int openerId, Calendar day) {
        click(activity, openerId);
        Dialog picker = showingPicker();
        find(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.findViewById(R.id.tv_finish));
    }

    protected static Dialog showingPicker() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.findViewById(R.id.tv_finish) != null) {
                return d;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a BaseQuickAdapter list holds (headers and footers left out). */
    protected static List<?> rows(Activity activity, int recyclerId) {
        return rows((RecyclerView) activity.findViewById(recyclerId));
    }

    protected static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps the row as a user would: on its laid-out item view. */
    protected static void tapRow(RecyclerView list, int row) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int position = row + adapter.getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        click(holder.itemView);
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static String today() {
        return J.today();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
