package com.ng.site.utils;

import android.os.SystemClock;

/**
 * 防重复点击
 */
public class Check {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Returns true when the click may go ahead, that is when at least MIN_CLICK_DELAY_TIME ms have
     * passed since the last click that was let through.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
