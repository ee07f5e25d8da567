// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): SDK level helper.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
