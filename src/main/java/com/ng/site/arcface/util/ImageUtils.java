package com.ng.site.arcface.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for the face clock-in.
 */
public class ImageUtils {
    private ImageUtils() {
    }

    /**
     * JPEG-encodes the bitmap and returns it as plain Base64 without line breaks or a data: prefix.
     * Returns null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
