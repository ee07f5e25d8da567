// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): global dialog settings.
package com.kongzue.dialog.util;

import android.content.Context;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    public enum THEME {
        LIGHT, DARK
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static boolean isUseBlur = false;
    public static boolean DEBUGMODE = false;
    public static boolean autoShowInputKeyboard = true;

    /**
     * Android's dialogs need no preparation.
     */
    public static void init() {
    }

    /**
     * Whether the RenderScript support library used for the blur effect is on the class path.
     */
    public static boolean checkRenderscriptSupport(Context context) {
        try {
            Class.forName("androidx.renderscript.RenderScript");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
