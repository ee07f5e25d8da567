// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): notification display mode (the app only sets it).
package com.kongzue.dialog.v3;

public class Notification {

    public enum Mode {
        TOAST, FLOATING_WINDOW
    }

    public static Mode mode = Mode.TOAST;
}
