/*
 * Gives the attendance tests a common starting point and seeding helpers. Each test begins signed
 * in, with the location, storage, camera and phone-state permissions granted and location on. The
 * record helpers insert into the shared store and return the generated ids. The screen helpers
 * start activities and find rows by their shown text, laying out first so that RecyclerView
 * holders exist before any lookup.
 */
package com.ng.site;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ng.site.bean.WorkBenchPermiModel;
import com.ng.site.ui.KaoQingDaKaActivity;
import com.ng.site.ui.fragment.WorkbenchFragment;
import com.ng.siteapi.J;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.ng.siteapi.J.s;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the attendance job tests: a signed-in administrator with location on, and the
 * backend's teams, workers, clocks and fences.
 */
public abstract class AttendanceTestBase extends SiteTestBase {

    @Before
    public void prepare() {
        signIn();
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        locationOn();
    }

    /**
     * The backend answers only once the screen is shown (it serves while holding the store), as on
     * a phone, where the first layout pass comes before any answer.
     */
    @Override
    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // Java monitors are reentrant, so code on this thread can still use the store inside the
        // block. The lock is released only after the first layout pass.
        synchronized (store) {
            ActivityController<T> c = super.controller(type, intent);
            layout(c.get());
            return c;
        }
    }

    /**
     * Holds the network info saved by goOffline for goOnline to restore. A second goOffline in a
     * row saves null, since the active network is already cleared.
     */
    private NetworkInfo network;

    @SuppressWarnings("deprecation")
    protected void goOffline() {
        // Both the active network info and the default-network flag are cleared, so checks of
        // either see no connection.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
    }

    protected void goOnline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(network);
        shadowOf(cm).setDefaultNetworkActive(true);
    }

    // ---- backend records ----

    protected JsonObject project() {
        // This is the seeded record for the current project id, and tests edit it in place to
        // change settings.
        return store.get("projects", store.projectId());
    }

    protected String team(String name, String parentId) {
        // parentId "0" is used for top-level teams, and new teams start with exitProject false.
        return s(store.insert("teams", J.o("projectId", store.projectId(), "teamName", name, "contractorId", "",
                "parentId", parentId, "leaderUserId", "", "exitProject", false, "createTime", J.now())), "id");
    }

    /** A worker of the team; returns the team-member id. */
    protected String worker(String teamId, String name, String headImage) {
        // The phone and ID numbers are built from store.newId(), and the entry time is 06:00
        // today.
        JsonObject u = store.insert("users", J.o("userName", name, "phone", "139" + store.newId() + "0",
                "idCard", "33010219900101" + store.newId(), "headImage", headImage, "sex", "1"));
        // clock() needs this id to find the team and user.
        return s(store.insert("teamUsers", J.o("teamId", teamId, "userId", s(u, "id"), "projectId", store.projectId(),
                "workRole", "20", "workType", "010", "jobType", "", "departure", false,
                "entryTime", J.today() + " 06:00:00", "updateTime", J.now())), "id");
    }

    protected void clock(String teamUserId, int type, int playType, String playTime) {
        // teamUserId must name a record made by worker(), since the team and user ids are copied
        // from it. The location and image fields are left empty.
        JsonObject tu = store.get("teamUsers", teamUserId);
        store.insert("clocks", J.o("projectId", store.projectId(), "teamId", s(tu, "teamId"), "teamUserId", teamUserId,
                "userId", s(tu, "userId"), "type", type, "playType", playType, "playTime", playTime,
                "playImage", "", "lat", "", "lng", "", "playAddress", "", "clientId", "", "idCard", ""));
    }

    protected String fence(String name, double lat, double lng, int radius, String citycode, String... teamIds) {
        List<String> ids = new ArrayList<>();
        // With no team ids, the fence gets an empty list.
        Collections.addAll(ids, teamIds);
        // The centre is written longitude first; for example, lat 30.2741 and lng 120.1551 give
        // "120.1551,30.2741".
        return s(store.insert("geofences", J.o("siteId", store.projectId(), "gname", name, "center", lng + "," + lat,
                "radius", radius, "points", "", "forAllTeam", false, "teamIds", ids, "city", "杭州市",
                "citycode", citycode, "district", "上城区", "province", "浙江省", "createTime", J.now())), "id");
    }

    // ---- screens ----

    /** The attendance dashboard, of the team chosen last. */
    protected KaoQingDaKaActivity dashboard() {
        return start(KaoQingDaKaActivity.class, intent("projectId", store.projectId()));
    }

    /** Opens the main screen and taps the workbench tile of the operation; returns what it starts. */
    protected Intent workbenchTile(int operation) {
        return workbenchTile(operation, () -> {
        });
    }

    /** As workbenchTile(operation), with something happening between the tiles showing and the tap. */
    protected Intent workbenchTile(int operation, Runnable beforeTap) {
        // The workbench list is filled asynchronously. It is awaited before the hook runs and laid
        // out again after, so the grids reflect anything the hook changed.
        FragmentActivity main = start(MainActivity.class, new Intent());
        RecyclerView groups = fragment(main, WorkbenchFragment.class).getView().findViewById(R.id.re_recyclerView);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        beforeTap.run();
        layout(main);
        // Each group row holds a GridView of operations, and the first tile whose operation value
        // matches is clicked.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            GridView grid = rowView(main, groups, i).findViewById(R.id.re_recyclerView);
            for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                WorkBenchPermiModel.DataBean.OperationsBean op = (WorkBenchPermiModel.DataBean.OperationsBean) grid.getAdapter().getItem(p);
                if (op.getOperation().getValue() == operation) {
                    // Started activities are cleared first so the intent read back is the one this
                    // click starts. If nothing has started after idling, it waits for a start that
                    // comes later.
                    shadowOf(app()).clearNextStartedActivities();
                    grid.performItemClick(grid.getChildAt(p), p, p);
                    idle();
                    Intent started = shadowOf(app()).getNextStartedActivity();
                    if (started == null) {
                        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
                        started = shadowOf(app()).getNextStartedActivity();
                    }
                    return started;
                }
            }
        }
        // This is reached when no group contains the operation, so a missing tile fails the test.
        throw new AssertionError("no workbench tile " + operation);
    }

    protected static View rowView(Activity activity, RecyclerView list, int position) {
        // Layout runs first so the row has a view holder, and a row that isn't laid out fails the
        // assertion.
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    protected static void clickRow(Activity activity, RecyclerView list, int position) {
        tap(rowView(activity, list, position));
    }

    /** The adapter position of the row showing the text. */
    protected static int rowOf(Activity activity, RecyclerView list, String shown) {
        // Only rows laid out now are searched. The first one with a TextView exactly equal to the
        // text wins.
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
        // This is a depth-first search: it checks the view itself if it is a TextView, then each
        // descendant of a ViewGroup.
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
}
