// Stand-in for the IDCardCamera library (com.wildma.idcardcamera, not served by a registry): no camera screen; results arrive as the library returns them.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * The library's camera screen answers onActivityResult with RESULT_CODE, the request code
 * TYPE_IDCARD_FRONT or TYPE_IDCARD_BACK, and the picture's path in the IMAGE_PATH extra.
 * There is no camera here, so openCamera starts nothing.
 */
public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";

    private final Activity mActivity;

    private IDCardCamera(Activity activity) {
        mActivity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int IDCardDirection) {
        Log.w("IDCardCamera", "no camera in this build; " + mActivity.getClass().getSimpleName()
                + " gets no picture for type " + IDCardDirection);
    }

    public static String getImagePath(Intent data) {
        if (data != null) {
            return data.getStringExtra(IMAGE_PATH);
        }
        return "";
    }
}
