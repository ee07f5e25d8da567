// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by a registry): hook that receives the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
