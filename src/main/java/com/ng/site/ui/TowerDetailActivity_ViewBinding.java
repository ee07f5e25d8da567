/*
 * Connects a TowerDetailActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and writes it into the activity's fields. It also wires four clickable views
 * to the activity's onViewClicked through debouncing listeners. unbind reverses this once, nulling
 * the activity's fields and detaching the listeners, so it can only follow construction and can
 * run only one time.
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

public class TowerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private TowerDetailActivity target;

  /**
   * The clickable views are kept here, not on the activity, only so unbind can remove their
   * listeners.
   */
  private View lineBackView;

  private View lineAddView;

  private View lienData1View;

  private View lineTimeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public TowerDetailActivity_ViewBinding(TowerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TowerDetailActivity_ViewBinding(final TowerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_id = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tv_device_id'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_t_1 = Utils.findRequiredViewAsType(source, R.id.tv_t_1, "field 'tv_t_1'", TextView.class);
    target.tv_t_2 = Utils.findRequiredViewAsType(source, R.id.tv_t_2, "field 'tv_t_2'", TextView.class);
    target.tv_t_3 = Utils.findRequiredViewAsType(source, R.id.tv_t_3, "field 'tv_t_3'", TextView.class);
    target.tv_t_4 = Utils.findRequiredViewAsType(source, R.id.tv_t_4, "field 'tv_t_4'", TextView.class);
    target.tv_t_5 = Utils.findRequiredViewAsType(source, R.id.tv_t_5, "field 'tv_t_5'", TextView.class);
    target.tv_t_6 = Utils.findRequiredViewAsType(source, R.id.tv_t_6, "field 'tv_t_6'", TextView.class);
    target.tv_t_7 = Utils.findRequiredViewAsType(source, R.id.tv_t_7, "field 'tv_t_7'", TextView.class);
    target.tv_t_8 = Utils.findRequiredViewAsType(source, R.id.tv_t_8, "field 'tv_t_8'", TextView.class);
    target.tv_t_9 = Utils.findRequiredViewAsType(source, R.id.tv_t_9, "field 'tv_t_9'", TextView.class);
    target.tv_t_10 = Utils.findRequiredViewAsType(source, R.id.tv_t_10, "field 'tv_t_10'", TextView.class);
    target.rl_his = Utils.findRequiredViewAsType(source, R.id.rl_his, "field 'rl_his'", RecyclerView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_run = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tv_run'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    // Click-only views are found without a type cast because setOnClickListener needs only a View.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // tapped view to onViewClicked. All four views share that one method, so it must branch on the
    // view id.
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
    view = Utils.findRequiredView(source, R.id.lien_data_1, "method 'onViewClicked'");
    lienData1View = view;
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
  }

  @Override
  public void unbind() {
    TowerDetailActivity target = this.target;
    // A second call fails with an exception instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.tv_title = null;
    target.chart = null;
    target.tv_device_name = null;
    target.tv_device_id = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_t_1 = null;
    target.tv_t_2 = null;
    target.tv_t_3 = null;
    target.tv_t_4 = null;
    target.tv_t_5 = null;
    target.tv_t_6 = null;
    target.tv_t_7 = null;
    target.tv_t_8 = null;
    target.tv_t_9 = null;
    target.tv_t_10 = null;
    target.rl_his = null;
    target.tv_time_1 = null;
    target.tv_run = null;
    target.tv_time_2 = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lienData1View.setOnClickListener(null);
    lienData1View = null;
    lineTimeView.setOnClickListener(null);
    lineTimeView = null;
  }
}
