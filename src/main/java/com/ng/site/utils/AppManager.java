package com.ng.site.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理。The base activities add themselves on create and remove themselves on destroy;
 * removeAllActivity finishes whatever is still open (logout).
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity. Works on a copy, because each finished activity removes
     * itself from the list in onDestroy.
     */
    public void removeAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
