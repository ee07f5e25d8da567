/*
 * Keeps the three clicked views in private fields so unbind can detach their listeners after the
 * activity's fields are cleared. line_fz is both a bound field and a click source, so one lookup
 * serves both. line_back and line_data are only listened to, and the chart and the three text
 * views are only bound.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ng.site.R;

/**
 * ButterKnife binder for HisDataActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class HisDataActivity_ViewBinding implements Unbinder {
  private HisDataActivity target;

  private View lineFzView;

  private View lineBackView;

  private View lineDataView;

  @UiThread
  public HisDataActivity_ViewBinding(HisDataActivity target) {
    // Binds against the decor view, so the layout must be in place first or findRequiredView
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisDataActivity_ViewBinding(final HisDataActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so an error for a missing id reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.line_fz, "field 'line_fz' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored.
    target.line_fz = Utils.castView(view, R.id.line_fz, "field 'line_fz'", LinearLayout.class);
    lineFzView = view;
    // Debounced: a tap that arrives before ButterKnife re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id linechart differs in case from the field lineChart, and the lookup goes by the id.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_gjfz = Utils.findRequiredViewAsType(source, R.id.tv_gjfz, "field 'tv_gjfz'", TextView.class);
    target.tv_fz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tv_fz'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_data, "method 'onViewClicked'");
    lineDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HisDataActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_fz = null;
    target.lineChart = null;
    target.tv_time = null;
    target.tv_gjfz = null;
    target.tv_fz = null;
    target.tv_title = null;

    // Listener removal uses the private copies, since the activity keeps no field for line_back or
    // line_data.
    lineFzView.setOnClickListener(null);
    lineFzView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineDataView.setOnClickListener(null);
    lineDataView = null;
  }
}
