package com.ng.site;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.imooc.lib_network.okhttp.CommonOkHttpClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.ng.site.base.DbController;
import com.ng.site.utils.Check;
import com.ng.site.utils.DownloadUtil;
import com.ng.siteapi.J;
import com.ng.siteapi.SiteApiServer;
import com.ng.siteapi.Store;
import com.sun.net.httpserver.HttpServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend replacement on a loopback port, with the app's settings pointed at it,
 * and holds the steps a user takes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTestBase {

    protected HttpServer server;
    protected Store store;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * SPUtils' cache of the preferences, the fast-click guard and the event bus are static and outlive a test's
     * application: reset them as a fresh app has them, then start the backend.
     */
    @Before
    public void startSite() throws Exception {
        SPUtils.getInstance().clear();
        field(Check.class, "lastClickTime").setLong(null, -500);
        field(EventBus.class, "defaultInstance").set(null, null);
        server = SiteApiServer.start(0);
        store = SiteApiServer.store(server);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("site.api.url", root);
        System.setProperty("site.ys7.url", root);
        System.setProperty("site.ocr.url", root);
    }

    /**
     * Ends the screens the test started, as leaving them would, once the answers still on their way have arrived
     * (so they let go of the event bus and the broker), then stops the backend.
     */
    @After
    public void stopSite() throws Exception {
        awaitAnswers();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        screens.clear();
        // ButterKnife's debounce flag is reset by a posted runnable: run it before the next test.
        idle();
        server.stop(0);
        field(DbController.class, "mDbController").set(null, null);
    }

    protected static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the seeded administrator in, as a face login leaves it. */
    protected void signIn() {
        SPUtils.getInstance().put("Authorization", store.tokenFor(store.adminPhone()));
        SPUtils.getInstance().put("projectId", store.projectId());
        SPUtils.getInstance().put("phone", store.adminPhone());
    }

    protected static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (backend answers arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            sleep(20);
        }
        idle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until every request and download sent so far is answered and the answers are handled. */
    protected static void awaitAnswers() {
        try {
            Dispatcher api = ((OkHttpClient) field(CommonOkHttpClient.class, "client").get(null)).dispatcher();
            Dispatcher downloads = ((OkHttpClient) field(DownloadUtil.class, "okHttpClient").get(DownloadUtil.get())).dispatcher();
            await(() -> {
                idle();
                return api.runningCallsCount() == 0 && api.queuedCallsCount() == 0 && downloads.runningCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- screens ----

    /** Starts the screen with its caller's intent, through onResume; it is closed after the test. */
    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Waits until the screen of that type is the one started last, and returns the intent it was started with. */
    protected static Intent startedIntent(Class<? extends Activity> type) {
        await(() -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the screen the app asked for, with the intent it sent. */
    protected <T extends Activity> T startNext(Class<T> type) {
        return start(type, startedIntent(type));
    }

    protected <T extends Activity> ActivityController<T> startNextController(Class<T> type) {
        return controller(type, startedIntent(type));
    }

    /** The user comes back to the screen from the one it opened (which has finished). */
    protected void returnTo(Activity screen) {
        for (ActivityController<?> c : screens) {
            if (c.get() == screen) {
                c.pause().stop().restart().start().resume();
                idle();
                return;
            }
        }
        throw new AssertionError("not started by the test");
    }

    /** The number the app dialled last. */
    protected static String dialled() {
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing dialled", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    /** Lays the screen out on a tall phone, as a frame would (pagers create their pages then). */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Laid out again after idling: the looper may run the window's own pass at its small default size.
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            if (pass == 0) {
                idle();
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        List<Fragment> pending = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!pending.isEmpty()) {
            Fragment f = pending.remove(0);
            if (type.isInstance(f)) {
                return (F) f;
            }
            pending.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " is not in " + activity.getClass().getSimpleName());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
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

    // ---- the user's steps ----

    /** A tap after a pause, as the screens' double-tap guards expect; the main looper runs afterwards. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("nothing handles the tap", view.performClick());
        idle();
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the button of the form and waits until the form closes, showing the message. */
    protected static void submit(Activity form, int buttonId, String message) {
        tap(form, buttonId);
        await(form::isFinishing);
        assertEquals(message, toast());
    }

    protected static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row view at the adapter position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Items of the activity's list, headers and footers included. */
    protected static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The records a BaseQuickAdapter list holds (headers, footers and empty view left out). */
    protected static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    protected static List<?> rows(Activity activity, int listId) {
        return rows((RecyclerView) activity.findViewById(listId));
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** The dialog shown last that is still showing and holds the view. */
    protected static Dialog dialogWith(int viewId) {
        Dialog dialog = showing(viewId, View.class);
        assertNotNull("no dialog shows view " + viewId, dialog);
        return dialog;
    }

    private static Dialog showing(int viewId, Class<? extends View> content) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null && find(d.getWindow().getDecorView(), content) != null) {
                return d;
            }
        }
        return null;
    }

    /** Presses the positive button of the alert dialog shown last. */
    protected static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no alert", dialog);
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps the opener until its options picker (built once its options have arrived) shows, chooses the item and confirms. */
    protected static void pick(Activity screen, int openerId, int index) {
        Dialog picker = openPicker(screen, openerId, ListView.class);
        find(picker.getWindow().getDecorView(), ListView.class).setItemChecked(index, true);
        confirmPicker(picker);
    }

    /** Opens the date picker of the field, sets the day and confirms. */
    protected static void pickDate(Activity screen, int openerId, LocalDate day) {
        Dialog picker = openPicker(screen, openerId, DatePicker.class);
        find(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        confirmPicker(picker);
    }

    private static Dialog openPicker(Activity screen, int openerId, Class<? extends View> content) {
        Dialog[] picker = new Dialog[1];
        await(() -> {
            if (showing(R.id.tv_finish, content) == null) {
                tap(screen, openerId);
            }
            picker[0] = showing(R.id.tv_finish, content);
            return picker[0] != null;
        });
        return picker[0];
    }

    private static void confirmPicker(Dialog picker) {
        tap(picker.findViewById(R.id.tv_finish));
        assertFalse(picker.isShowing());
    }

    /**
     * Taps the opener of a PictureSelector gallery and hands the screen the picture chosen there. The library
     * ignores an opening within its window (wall clock) of the last one, also one of an earlier test: that window
     * is waited out first.
     */
    protected static void pickPicture(Activity screen, View opener, File picture) {
        try {
            long last = field(DoubleUtils.class, "lastClickTime").getLong(null);
            long window = field(DoubleUtils.class, "TIME").getLong(null);
            while (System.currentTimeMillis() - last < window) {
                sleep(10);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tap(opener);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertTrue("no gallery opened", gallery != null && gallery.getComponent() != null
                && gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Adds the photo through the "add" cell that ends the screen's picture grid. */
    protected static void addPhoto(Activity screen, byte[] photo) {
        GridView pictures = screen.findViewById(R.id.list_view);
        int before = pictures.getAdapter().getCount();
        View add = pictures.getAdapter().getView(before - 1, null, pictures).findViewById(R.id.img_pic);
        pickPicture(screen, add, file("photo" + before + ".jpg", photo));
        await(() -> pictures.getAdapter().getCount() == before + 1);
    }

    /** Location on, with the GPS and network providers enabled. */
    protected static ShadowLocationManager locationOn() {
        ShadowLocationManager locations = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return locations;
    }

    /** Reports this position as the phone's GPS fix, now and to every listener. */
    protected static void standAt(double lat, double lng) {
        ShadowLocationManager locations = locationOn();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        locations.simulateLocation(fix);
        idle();
    }

    // ---- values ----

    protected static Intent intent(Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) v);
            } else {
                intent.putExtra((String) extras[i], v == null ? null : String.valueOf(v));
            }
        }
        return intent;
    }

    protected static String id(JsonObject record) {
        return J.s(record, "id");
    }

    protected static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A file of the app's cache holding the data. */
    protected static File file(String name, byte[] data) {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The address under which the backend serves the data it keeps as a file. */
    protected String fileUrl(String name, byte[] data) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + store.saveFile(name, data);
    }

    /** The name under which the backend keeps the file of the address. */
    protected static String storedFile(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    protected static String http(String method, String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
