// Stand-in for the ArcSoft image utilities (not served by a registry): plain Java bitmap work (alignment, BGR24/NV21 conversion, crop, rotate).
package com.arcsoft.imageutil;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class ArcSoftImageUtil {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_INVALID_PARAM = 2;

    private ArcSoftImageUtil() {
    }

    /**
     * Width becomes a multiple of 4 and height a multiple of 2, by cropping the right and bottom
     * edge or by scaling. Returns null when nothing is left.
     */
    public static Bitmap getAlignedBitmap(Bitmap bitmap, boolean crop) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth() & ~3;
        int height = bitmap.getHeight() & ~1;
        if (width == 0 || height == 0) {
            return null;
        }
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return crop ? Bitmap.createBitmap(bitmap, 0, 0, width, height) : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static byte[] createImageData(int width, int height, ArcSoftImageFormat format) {
        return new byte[size(width, height, format)];
    }

    public static int bitmapToImageData(Bitmap bitmap, byte[] data, ArcSoftImageFormat format) {
        if (bitmap == null || data == null || !fits(bitmap.getWidth(), bitmap.getHeight(), format, data)) {
            return CODE_INVALID_PARAM;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        encode(argb, width, height, format, data);
        return CODE_SUCCESS;
    }

    public static int imageDataToBitmap(byte[] data, Bitmap bitmap, ArcSoftImageFormat format) {
        if (bitmap == null || data == null || !bitmap.isMutable() || !fits(bitmap.getWidth(), bitmap.getHeight(), format, data)) {
            return CODE_INVALID_PARAM;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        bitmap.setPixels(decode(data, width, height, format), 0, width, 0, 0, width, height);
        return CODE_SUCCESS;
    }

    public static int cropImage(byte[] src, byte[] dst, int width, int height, Rect rect, ArcSoftImageFormat format) {
        if (src == null || dst == null || rect == null || rect.left < 0 || rect.top < 0 || rect.right > width
                || rect.bottom > height || rect.isEmpty() || !fits(width, height, format, src)
                || !fits(rect.width(), rect.height(), format, dst)) {
            return CODE_INVALID_PARAM;
        }
        int[] argb = decode(src, width, height, format);
        int cropWidth = rect.width();
        int cropHeight = rect.height();
        int[] cropped = new int[cropWidth * cropHeight];
        for (int y = 0; y < cropHeight; y++) {
            System.arraycopy(argb, (rect.top + y) * width + rect.left, cropped, y * cropWidth, cropWidth);
        }
        encode(cropped, cropWidth, cropHeight, format, dst);
        return CODE_SUCCESS;
    }

    public static int rotateImage(byte[] src, byte[] dst, int width, int height, ArcSoftRotateDegree degree, ArcSoftImageFormat format) {
        if (src == null || dst == null || degree == null || !fits(width, height, format, src) || dst.length != src.length) {
            return CODE_INVALID_PARAM;
        }
        int[] argb = decode(src, width, height, format);
        boolean swap = degree != ArcSoftRotateDegree.DEGREE_180;
        int outWidth = swap ? height : width;
        int outHeight = swap ? width : height;
        int[] rotated = new int[argb.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index;
                switch (degree) {
                    case DEGREE_90:
                        index = x * outWidth + (height - 1 - y);
                        break;
                    case DEGREE_180:
                        index = (height - 1 - y) * outWidth + (width - 1 - x);
                        break;
                    default:
                        index = (width - 1 - x) * outWidth + y;
                        break;
                }
                rotated[index] = argb[y * width + x];
            }
        }
        encode(rotated, outWidth, outHeight, format, dst);
        return CODE_SUCCESS;
    }

    private static int size(int width, int height, ArcSoftImageFormat format) {
        return format == ArcSoftImageFormat.BGR24 ? width * height * 3 : width * height * 3 / 2;
    }

    private static boolean fits(int width, int height, ArcSoftImageFormat format, byte[] data) {
        if (format == null || width <= 0 || height <= 0) {
            return false;
        }
        if (format == ArcSoftImageFormat.NV21 && (width % 2 != 0 || height % 2 != 0)) {
            return false;
        }
        return data.length == size(width, height, format);
    }

    // BT.601 limited range for NV21 (Y plane, then interleaved V/U per 2x2 block)
    private static void encode(int[] argb, int width, int height, ArcSoftImageFormat format, byte[] out) {
        if (format == ArcSoftImageFormat.BGR24) {
            for (int i = 0; i < argb.length; i++) {
                out[i * 3] = (byte) argb[i];
                out[i * 3 + 1] = (byte) (argb[i] >> 8);
                out[i * 3 + 2] = (byte) (argb[i] >> 16);
            }
            return;
        }
        int uvStart = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = argb[y * width + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                out[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int uv = uvStart + (y / 2) * width + x;
                    out[uv] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv + 1] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
    }

    private static int[] decode(byte[] data, int width, int height, ArcSoftImageFormat format) {
        int[] argb = new int[width * height];
        if (format == ArcSoftImageFormat.BGR24) {
            for (int i = 0; i < argb.length; i++) {
                argb[i] = 0xff000000 | (data[i * 3 + 2] & 0xff) << 16 | (data[i * 3 + 1] & 0xff) << 8 | (data[i * 3] & 0xff);
            }
            return argb;
        }
        int uvStart = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int uv = uvStart + (y / 2) * width + (x & ~1);
                int c = (data[y * width + x] & 0xff) - 16;
                int e = (data[uv] & 0xff) - 128;
                int d = (data[uv + 1] & 0xff) - 128;
                int r = clamp((298 * c + 409 * e + 128) >> 8);
                int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
                int b = clamp((298 * c + 516 * d + 128) >> 8);
                argb[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return argb;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
