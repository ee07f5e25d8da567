// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): message dialog on an Android AlertDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Shown at once. A button click calls its listener and closes the dialog unless the listener
 * returns true. The cancel button exists only when a cancel text is given.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private MessageDialog() {
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, messageDialog.themeResId()).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog alertDialog = builder.create();
        messageDialog.dialog = alertDialog;
        alertDialog.show();
        // Set after show() so that a listener returning true can keep the dialog open.
        View ok = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(v -> messageDialog.onButtonClick(messageDialog.onOkButtonClickListener, v));
        View cancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setOnClickListener(v -> messageDialog.onButtonClick(messageDialog.onCancelButtonClickListener, v));
        }
        return messageDialog;
    }

    private void onButtonClick(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener onOkButtonClickListener) {
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        return this;
    }
}
