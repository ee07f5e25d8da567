package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.imooc.lib_network.okhttp.CommonOkHttpClient;
import com.ng.site.utils.DownloadUtil;
import com.ng.site.bean.WorkBenchPermiModel;
import com.ng.site.ui.fragment.WorkbenchFragment;
import com.ng.siteapi.J;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static com.ng.siteapi.J.s;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the attendance job tests: a signed-in administrator with location on, the
 * backend's teams, workers, clocks and fences, and the screens started in a test.
 */
public abstract class AttendanceTestBase extends SiteTestBase {
    protected Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void prepare() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().clear();
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        ShadowLocationManager locations = locations();
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void closeScreens() {
        // Answers still on their way reach the screens before these close.
        awaitAnswers();
        Collections.reverse(screens);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Waits until every request and download sent so far is answered and the answers are handled. */
    protected static void awaitAnswers() {
        try {
            OkHttpClient api = (OkHttpClient) field(CommonOkHttpClient.class, "client").get(null);
            OkHttpClient downloads = (OkHttpClient) field(DownloadUtil.class, "okHttpClient").get(DownloadUtil.get());
            await(() -> {
                idle();
                return api.dispatcher().runningCallsCount() == 0 && downloads.dispatcher().runningCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected ShadowLocationManager locations() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /** Reports this position as the phone's GPS fix, now and to every listener. */
    protected void standAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        locations().simulateLocation(fix);
        idle();
    }

    @SuppressWarnings("deprecation")
    protected void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
    }

    // ---- backend records ----

    protected JsonObject project() {
        return store.get("projects", store.projectId());
    }

    protected String team(String name, String parentId) {
        return s(store.insert("teams", J.o("projectId", store.projectId(), "teamName", name, "contractorId", "",
                "parentId", parentId, "leaderUserId", "", "exitProject", false, "createTime", J.now())), "id");
    }

    /** A worker of the team; returns the team-member id. */
    protected String worker(String teamId, String name, String headImage) {
        JsonObject u = store.insert("users", J.o("userName", name, "phone", "139" + store.newId() + "0",
                "idCard", "33010219900101" + store.newId(), "headImage", headImage, "sex", "1"));
        return s(store.insert("teamUsers", J.o("teamId", teamId, "userId", s(u, "id"), "projectId", store.projectId(),
                "workRole", "20", "workType", "010", "jobType", "", "departure", false,
                "entryTime", J.today() + " 06:00:00", "updateTime", J.now())), "id");
    }

    protected void clock(String teamUserId, int type, int playType, String playTime) {
        JsonObject tu = store.get("teamUsers", teamUserId);
        store.insert("clocks", J.o("projectId", store.projectId(), "teamId", s(tu, "teamId"), "teamUserId", teamUserId,
                "userId", s(tu, "userId"), "type", type, "playType", playType, "playTime", playTime,
                "playImage", "", "lat", "", "lng", "", "playAddress", "", "clientId", "", "idCard", ""));
    }

    protected String fence(String name, double lat, double lng, int radius, String citycode, String... teamIds) {
        List<String> ids = new ArrayList<>();
        Collections.addAll(ids, teamIds);
        return s(store.insert("geofences", J.o("siteId", store.projectId(), "gname", name, "center", lng + "," + lat,
                "radius", radius, "points", "", "forAllTeam", false, "teamIds", ids, "city", "杭州市",
                "citycode", citycode, "district", "上城区", "province", "浙江省", "createTime", J.now())), "id");
    }

    // ---- screens ----

    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        // The backend answers only once the screen is shown (it serves while holding the store), as on
        // a phone, where the first layout pass comes before any answer.
        synchronized (store) {
            c.setup();
            layout(c.get());
        }
        return c;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Opens the main screen and taps the workbench tile of the operation; returns what it starts. */
    protected Intent workbenchTile(int operation) {
        return workbenchTile(operation, () -> {
        });
    }

    /** As workbenchTile(operation), with something happening between the tiles showing and the tap. */
    protected Intent workbenchTile(int operation, Runnable beforeTap) {
        FragmentActivity main = (FragmentActivity) start(MainActivity.class, new Intent());
        WorkbenchFragment bench = find(main, WorkbenchFragment.class);
        assertNotNull(bench);
        RecyclerView groups = bench.getView().findViewById(R.id.re_recyclerView);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        beforeTap.run();
        layout(main);
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            GridView grid = rowView(main, groups, i).findViewById(R.id.re_recyclerView);
            for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                WorkBenchPermiModel.DataBean.OperationsBean op = (WorkBenchPermiModel.DataBean.OperationsBean) grid.getAdapter().getItem(p);
                if (op.getOperation().getValue() == operation) {
                    shadowOf(app).clearNextStartedActivities();
                    grid.performItemClick(grid.getChildAt(p), p, p);
                    idle();
                    Intent started = shadowOf(app).getNextStartedActivity();
                    if (started == null) {
                        await(() -> shadowOf(app).peekNextStartedActivity() != null);
                        started = shadowOf(app).getNextStartedActivity();
                    }
                    return started;
                }
            }
        }
        throw new AssertionError("no workbench tile " + operation);
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        List<Fragment> pending = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!pending.isEmpty()) {
            Fragment f = pending.remove(0);
            if (type.isInstance(f)) {
                return (F) f;
            }
            pending.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = find(activity, type);
        assertNotNull(type.getSimpleName(), f);
        return f.getView();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on a bound view; the main looper runs afterwards (which also re-arms ButterKnife's debounce). */
    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle();
    }

    protected Intent clickForActivity(Activity activity, int id) {
        shadowOf(app).clearNextStartedActivities();
        click(activity, id);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, last toast: " + ShadowToast.getTextOfLatestToast(), next);
        return next;
    }

    /** Waits until the screen of that class is started and returns its intent. */
    protected Intent awaitStarted(Class<? extends Activity> type) {
        Predicate<Intent> wanted = i -> i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        Intent[] seen = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return seen[0];
    }

    protected static View rowView(Activity activity, RecyclerView list, int position) {
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    protected static void clickRow(Activity activity, RecyclerView list, int position) {
        rowView(activity, list, position).performClick();
        idle();
    }

    /** The adapter position of the row showing the text. */
    protected static int rowOf(Activity activity, RecyclerView list, String shown) {
        layout(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, shown)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    protected static boolean shows(View view, String shown) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
