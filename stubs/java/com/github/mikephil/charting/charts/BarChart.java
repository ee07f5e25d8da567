// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): bar chart; draws each entry as a stacked bar, one colour per stack value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.85f;
    private final Paint mBarPaint = new Paint();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float pad = 0.5f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = xPixel(entry.getX() - BAR_WIDTH / 2f, pad);
                float right = xPixel(entry.getX() + BAR_WIDTH / 2f, pad);
                float[] vals = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
                float base = Math.max(0f, mYMin);
                for (int k = 0; k < vals.length; k++) {
                    mBarPaint.setColor(set.getColor(k));
                    canvas.drawRect(left, yPixel(base + vals[k]), right, yPixel(base), mBarPaint);
                    base += vals[k];
                }
            }
        }
        drawAxes(canvas, pad);
    }

    // Bar styling and fitting: bars are always drawn plainly and fitted to the view.

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }
}
