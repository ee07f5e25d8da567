/*
 * Binds ElevatorDetailActivity's views and click handlers. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. It also attaches debouncing click
 * listeners to five views, and each of them forwards to the activity's onViewClicked. It keeps its
 * own references to those five views so unbind can detach their listeners later. unbind may run
 * once: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.ng.site.R;

public class ElevatorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so it also records whether the bindings are still
   * live.
   */
  private ElevatorDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the activity has no field
   * for it.
   */
  private View lineBackView;

  private View lineAddView;

  private View lineTimeView;

  private View lineTime2View;

  private View lineTime3View;

  public ElevatorDetailActivity_ViewBinding(ElevatorDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ElevatorDetailActivity_ViewBinding(final ElevatorDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the root or the view is not the expected type;
    // the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_id = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tv_device_id'", TextView.class);
    target.rl_his = Utils.findRequiredViewAsType(source, R.id.rl_his, "field 'rl_his'", RecyclerView.class);
    target.tv_run = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tv_run'", TextView.class);
    target.tv_t_2 = Utils.findRequiredViewAsType(source, R.id.tv_t_2, "field 'tv_t_2'", TextView.class);
    target.tv_t_3 = Utils.findRequiredViewAsType(source, R.id.tv_t_3, "field 'tv_t_3'", TextView.class);
    target.tv_t_5 = Utils.findRequiredViewAsType(source, R.id.tv_t_5, "field 'tv_t_5'", TextView.class);
    target.tv_t_6 = Utils.findRequiredViewAsType(source, R.id.tv_t_6, "field 'tv_t_6'", TextView.class);
    target.tv_t_7 = Utils.findRequiredViewAsType(source, R.id.tv_t_7, "field 'tv_t_7'", TextView.class);
    target.tv_t_8 = Utils.findRequiredViewAsType(source, R.id.tv_t_8, "field 'tv_t_8'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.rl_his_run = Utils.findRequiredViewAsType(source, R.id.rl_his_run, "field 'rl_his_run'", RecyclerView.class);
    target.rl_wb_jl = Utils.findRequiredViewAsType(source, R.id.rl_wb_jl, "field 'rl_wb_jl'", RecyclerView.class);
    target.rl_gz_jl = Utils.findRequiredViewAsType(source, R.id.rl_gz_jl, "field 'rl_gz_jl'", RecyclerView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    // The same local is reused for each clickable view. Views are told apart later by their id,
    // which onViewClicked reads from the p0 argument.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_add, "method 'onViewClicked'");
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_time, "method 'onViewClicked'");
    lineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_time_2, "method 'onViewClicked'");
    lineTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_time_3, "method 'onViewClicked'");
    lineTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElevatorDetailActivity target = this.target;
    // Unbinding twice is an error, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views, since its fields are null.
    target.tv_title = null;
    target.chart = null;
    target.tv_device_name = null;
    target.tv_device_id = null;
    target.rl_his = null;
    target.tv_run = null;
    target.tv_t_2 = null;
    target.tv_t_3 = null;
    target.tv_t_5 = null;
    target.tv_t_6 = null;
    target.tv_t_7 = null;
    target.tv_t_8 = null;
    target.tv_time_1 = null;
    target.rl_his_run = null;
    target.rl_wb_jl = null;
    target.rl_gz_jl = null;
    target.tv_time_2 = null;
    target.tv_time_3 = null;

    // Listeners are detached too, because each anonymous listener captures the activity and would
    // otherwise keep it reachable from the view.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineTimeView.setOnClickListener(null);
    lineTimeView = null;
    lineTime2View.setOnClickListener(null);
    lineTime2View = null;
    lineTime3View.setOnClickListener(null);
    lineTime3View = null;
  }
}
