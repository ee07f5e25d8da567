// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): axis settings; the stand-in draws limit lines and, when a value formatter is set, the x labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mAxisValueFormatter;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mCustomAxisMin;
    private float mAxisMinimum;

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /**
     * The minimum that was set, else the one the chart computed from its data.
     */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /**
     * Called by the chart with the minimum of its data.
     */
    public void calculate(float dataMin) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
    }

    // Grid, axis line and label count: the stand-in draws no grid or axis line, and x labels
    // only at the entries.

    public void setLabelCount(int count) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
