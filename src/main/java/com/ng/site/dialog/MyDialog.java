/*
 * Builds the whole dialog in code in the constructor: a white rounded panel with a title, a
 * horizontal progress bar and a "progress/max" counter. setMax and setProgress store the value,
 * pass it to the bar and redraw the counter through updateText. The dialog cannot be cancelled by
 * the user, so the code that shows it must also dismiss it.
 */
package com.ng.site.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog of the face download: a bar and "done/total". The views are built in the
 * constructor, so setMax and setProgress work before and after show().
 */
public class MyDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView tvProgress;
    /**
     * Kept apart from the bar so that the counter shows exactly what was set.
     */
    private int max;
    private int progress;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Converts dp to pixels. For example, at density 2.0 the 20 dp padding becomes 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        TextView title = new TextView(context);
        title.setText("人脸数据下载中，请稍候");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(title);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is half the padding, 10 dp, which is 20 px at density 2.0.
        barParams.topMargin = padding / 2;
        content.addView(progressBar, barParams);

        tvProgress = new TextView(context);
        tvProgress.setGravity(Gravity.END);
        tvProgress.setTextColor(Color.GRAY);
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(tvProgress, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The panel is a fixed 280 dp wide, 840 px at density 3.0, and as tall as its content.
        setContentView(content, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither back nor a touch outside closes the dialog; only dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Sets the text before any setter runs, so the counter shows "0/0" at first.
        updateText();
    }

    public void setMax(int max) {
        this.max = max;
        progressBar.setMax(max);
        updateText();
    }

    /**
     * The bar keeps the progress inside its range, but the counter shows the raw value. For
     * example, progress 12 with max 10 fills the bar and shows "12/10".
     */
    public void setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
        updateText();
    }

    private void updateText() {
        // For example, max 50 and progress 12 give "12/50".
        tvProgress.setText(progress + "/" + max);
    }
}
