// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): base of the dialogs, each backed by an Android Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected AppCompatActivity context;
    protected Dialog dialog;

    /**
     * Android dialog theme matching DialogSettings.theme.
     */
    protected int themeResId() {
        return DialogSettings.theme == DialogSettings.THEME.DARK
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
