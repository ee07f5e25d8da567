// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): line chart; draws each data set as a polyline, with its fill and dots when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = xPixel(entry.getX(), 0f);
                float y = yPixel(entry.getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            if (lineSet != null && lineSet.isDrawFilledEnabled()) {
                drawFill(canvas, lineSet, line);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // One colour for the whole line; the library colours each segment from the set's
            // colour list when that list holds several.
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(lineSet != null ? lineSet.getLineWidth() : 1f));
            canvas.drawPath(line, mPaint);
            if (lineSet != null && lineSet.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(lineSet.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    // Fixed 4 dp radius and no hole; the library reads the radius from the set and
                    // draws a hole by default.
                    canvas.drawCircle(xPixel(entry.getX(), 0f), yPixel(entry.getY()), dp(4f), mPaint);
                }
            }
        }
        drawAxes(canvas, 0f);
    }

    /**
     * Fills between the line and the fill formatter's position (else the axis minimum).
     */
    private void drawFill(Canvas canvas, LineDataSet set, Path line) {
        // A null formatter falls back to the axis minimum; the library's LineDataSet always holds
        // a default fill formatter.
        float fillY = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
        Path fill = new Path(line);
        float yPx = yPixel(fillY);
        fill.lineTo(xPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX(), 0f), yPx);
        fill.lineTo(xPixel(set.getEntryForIndex(0).getX(), 0f), yPx);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) left(), (int) top(), (int) right(), (int) bottom());
            drawable.draw(canvas);
            canvas.restore();
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
    }
}
