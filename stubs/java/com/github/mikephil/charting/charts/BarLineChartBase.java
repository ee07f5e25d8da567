// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): chart with x and y axes; maps values to the view's area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    // The value range drawn, set by notifyDataSetChanged.
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Recomputes the drawn range from the data and the axis minimums.
     */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mXMin = Math.min(mXMin, set.getEntryForIndex(i).getX());
                mXMax = Math.max(mXMax, set.getEntryForIndex(i).getX());
            }
        }
        if (mXMin > mXMax) {
            mXMin = 0f;
            mXMax = 0f;
        }
        mXAxis.calculate(mXMin);
        mXMin = Math.min(mXMin, mXAxis.getAxisMinimum());
        float dataYMin = mData.getYMin() > mData.getYMax() ? 0f : mData.getYMin();
        mAxisLeft.calculate(dataYMin);
        mAxisRight.calculate(dataYMin);
        mYMin = mAxisLeft.getAxisMinimum();
        mYMax = Math.max(mData.getYMax(), mYMin);
        for (LimitLine limitLine : mAxisLeft.getLimitLines()) {
            mYMax = Math.max(mYMax, limitLine.getLimit());
        }
        if (mYMax == mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    protected float left() {
        return getPaddingLeft() + dp(8f);
    }

    protected float right() {
        return getWidth() - getPaddingRight() - dp(8f);
    }

    protected float top() {
        return getPaddingTop() + dp(8f);
    }

    protected float bottom() {
        return getHeight() - getPaddingBottom() - dp(20f);
    }

    protected float yPixel(float y) {
        return bottom() - (y - mYMin) / (mYMax - mYMin) * (bottom() - top());
    }

    /**
     * Pixel of x for a range widened by pad on both sides.
     */
    protected float xPixel(float x, float pad) {
        float span = mXMax - mXMin + 2 * pad;
        if (span <= 0f) {
            return (left() + right()) / 2f;
        }
        return left() + (x - mXMin + pad) / span * (right() - left());
    }

    /**
     * Limit lines of the left axis and, when the x axis has a formatter, the label of each entry
     * of the first data set.
     */
    protected void drawAxes(Canvas canvas, float xPad) {
        // Only the left axis's limit lines are drawn, with no axis lines, grid lines or y-axis
        // labels, all of which MPAndroidChart draws by default.
        for (LimitLine limitLine : mAxisLeft.getLimitLines()) {
            mLinePaint.setColor(limitLine.getLineColor());
            mLinePaint.setStrokeWidth(dp(limitLine.getLineWidth()));
            mLinePaint.setPathEffect(limitLine.getDashPathEffect());
            float y = yPixel(limitLine.getLimit());
            canvas.drawLine(left(), y, right(), y, mLinePaint);
        }
        ValueFormatter formatter = mXAxis.getValueFormatter();
        if (!mXAxis.isEnabled() || formatter == null || mData.getDataSetCount() == 0) {
            return;
        }
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(mXAxis.getTextColor());
        labelPaint.setTextSize(dp(mXAxis.getTextSize()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top() : getHeight() - getPaddingBottom() - dp(4f);
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(0);
        // Labels go only at the x of each entry of the first data set, not at evenly spaced
        // positions across the axis range as in the library.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = set.getEntryForIndex(i).getX();
            String label = formatter.getFormattedValue(x);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, xPixel(x, xPad), y, labelPaint);
            }
        }
    }

    // Interaction and background settings: the stand-in view is static.

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }
}
