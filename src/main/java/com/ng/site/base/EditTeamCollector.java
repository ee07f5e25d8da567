package com.ng.site.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Levels of the team tree editor, closed together when the editor is left.
 */
public class EditTeamCollector {
    private static final List<Activity> activities = new ArrayList<>();

    private EditTeamCollector() {
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity and empties the list. Works on a copy, because the
     * activities remove themselves when they are destroyed.
     */
    public static void finishAll() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
