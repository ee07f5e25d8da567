// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): dialog button callback.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /**
     * @return true keeps the dialog open
     */
    boolean onClick(BaseDialog baseDialog, View v);
}
