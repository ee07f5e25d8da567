package com.ng.site.utils;

/**
 * NV21数据处理
 */
public class NV21Utils {

    /**
     * Cuts the clipWidth x clipHeight rectangle at (left, top) out of an NV21 frame of
     * width x height. clipWidth and clipHeight must be even. The VU plane is sampled 2x2, so an
     * odd left or top takes the chroma of the pair it falls in.
     */
    public static byte[] clipNV212(byte[] nv21, int width, int height, int left, int top, int clipWidth, int clipHeight) {
        byte[] out = new byte[clipWidth * clipHeight * 3 / 2];
        for (int y = 0; y < clipHeight; y++) {
            System.arraycopy(nv21, (top + y) * width + left, out, y * clipWidth, clipWidth);
        }
        int srcUv = width * height;
        int dstUv = clipWidth * clipHeight;
        int uvLeft = left / 2 * 2;
        for (int y = 0; y < clipHeight / 2; y++) {
            System.arraycopy(nv21, srcUv + (top / 2 + y) * width + uvLeft, out, dstUv + y * clipWidth, clipWidth);
        }
        return out;
    }
}
