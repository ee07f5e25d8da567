// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): a stacked bar value; y is the sum of the stack.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float val : vals) {
                sum += val;
            }
        }
        return sum;
    }
}
