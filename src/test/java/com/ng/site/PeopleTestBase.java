package com.ng.site;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ng.site.utils.Check;
import com.ng.siteapi.J;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Team, worker and contact jobs: backend records for a test and the steps a user takes on the screens.
 */
public abstract class PeopleTestBase extends SiteTestBase {

    /**
     * Preferences, the event bus (with the subscribed screens) and the fast-click guard outlive a test in
     * the same JVM: reset before and after each test.
     */
    @Before
    @After
    public void freshAppState() throws Exception {
        SPUtils.getInstance().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field click = Check.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.set(null, -500L);
    }

    protected JsonObject contractor(String corpName) {
        return store.insert("contractors", J.o("projectId", store.projectId(), "corpId", store.newId(), "corpName", corpName,
                "corpCode", "91330100MA27X9999Z", "legalPerson", "陈法人", "registerType", "150", "corpType", "4"));
    }

    protected JsonObject team(String name, String parentId, JsonObject contractor) {
        return store.insert("teams", J.o("projectId", store.projectId(), "teamName", name, "contractorId", J.s(contractor, "id"),
                "parentId", parentId, "leaderUserId", "", "exitProject", false, "createTime", J.now()));
    }

    protected JsonObject worker(String name, String phone, String idCard) {
        return store.insert("users", J.o("userName", name, "phone", phone, "idCard", idCard, "sex", "男", "nation", "汉",
                "address", "浙江省杭州市", "headImage", "", "createTime", J.now()));
    }

    /** A worker (workRole 20) of the team doing work type 090 (普工). */
    protected JsonObject member(JsonObject team, JsonObject user, boolean departed) {
        return store.insert("teamUsers", J.o("teamId", J.s(team, "id"), "userId", J.s(user, "id"), "projectId", store.projectId(),
                "workRole", "20", "workType", "090", "jobType", "", "departure", departed, "entryTime", J.now(), "updateTime", J.now()));
    }

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The user comes back to the screen from the one it opened (which has finished). */
    protected void returnTo(Activity screen) {
        controllers.get(screen).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the activity asked for, with the intent it sent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** A tap; the clock moves on so the debouncing and Check.isFastClick let the next tap through. */
    protected static void tap(View view) {
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Items of the activity's list, headers and footers included. */
    protected static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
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

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps the row until its options picker (built once the options arrive) shows, then returns the picker. */
    protected static Dialog openPicker(Activity activity, int rowId) {
        await(() -> {
            tap(activity, rowId);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && findList(d.getWindow().getDecorView()) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses the option at the index and confirms. */
    protected static void pick(Dialog picker, int index) {
        findList(picker.getWindow().getDecorView()).setItemChecked(index, true);
        tap(picker.findViewById(R.id.tv_finish));
    }

    protected static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the positive button of the alert dialog shown last. */
    protected static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no alert", dialog);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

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
}
