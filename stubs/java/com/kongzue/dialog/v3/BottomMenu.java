// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): bottom menu as an Android AlertDialog item list.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {
    private String[] menuTextList = new String[0];
    private OnMenuItemClickListener onMenuItemClickListener;

    private BottomMenu() {
    }

    public static BottomMenu build(AppCompatActivity context) {
        BottomMenu bottomMenu = new BottomMenu();
        bottomMenu.context = context;
        return bottomMenu;
    }

    public BottomMenu setMenuTextList(String[] menuTextList) {
        this.menuTextList = menuTextList;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        return this;
    }

    /**
     * Lists the items above a cancel button; a click closes the menu and reports text and index.
     */
    public BottomMenu show() {
        dialog = new AlertDialog.Builder(context, themeResId())
                .setItems(menuTextList, (d, which) -> {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onClick(menuTextList[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        return this;
    }
}
