package com.ng.site.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * BottomSheetDialog whose height can be limited. setPeekHeight is applied at once (the content
 * must already be set); the maximum height is applied to the window when the dialog starts.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    private int maxHeight;

    public MyBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setPeekHeight(int peekHeight) {
        if (peekHeight <= 0) {
            return;
        }
        getBehavior().setPeekHeight(peekHeight);
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
        if (isShowing()) {
            applyMaxHeight();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyMaxHeight();
    }

    private void applyMaxHeight() {
        Window window = getWindow();
        if (maxHeight <= 0 || window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        window.setGravity(Gravity.BOTTOM);
    }
}
