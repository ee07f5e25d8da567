// Stand-in for the Kongzue DialogV3 library (com.kongzue.dialog, not served by a registry): bottom menu item callback.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
