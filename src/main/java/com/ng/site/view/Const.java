package com.ng.site.view;

import android.graphics.Color;

/**
 * 地图围栏覆盖物颜色
 */
public class Const {
    /**
     * 围栏边框颜色
     */
    public static final int STROKE_COLOR = Color.argb(180, 46, 124, 246);
    /**
     * 围栏填充颜色
     */
    public static final int FILL_COLOR = Color.argb(60, 46, 124, 246);
}
