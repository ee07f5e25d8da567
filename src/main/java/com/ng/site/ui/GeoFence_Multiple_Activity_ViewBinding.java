/*
 * Connects GeoFence_Multiple_Activity to its layout. Seven views go into the activity's fields.
 * The back, confirm, add-vertex and undo views send clicks to onViewClicked, which branches on the
 * view id. The map view is not bound here; the activity looks it up itself. unbind clears the
 * fields and listeners once, and a second call throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class GeoFence_Multiple_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on that.
   */
  private GeoFence_Multiple_Activity target;

  private View viewLineBack;

  private View viewLineSure;

  private View viewTvAddPoint;

  private View viewTvUndo;

  @UiThread
  public GeoFence_Multiple_Activity_ViewBinding(GeoFence_Multiple_Activity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeoFence_Multiple_Activity_ViewBinding(final GeoFence_Multiple_Activity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.line_round = Utils.findRequiredViewAsType(source, R.id.line_round, "field 'line_round'", LinearLayout.class);
    target.line_polygon = Utils.findRequiredViewAsType(source, R.id.line_polygon, "field 'line_polygon'", LinearLayout.class);
    target.et_radius = Utils.findRequiredViewAsType(source, R.id.et_radius, "field 'et_radius'", EditText.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    // None of the four click targets has a field in the activity, so their views are held here
    // only to detach the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_sure, "method 'onViewClicked'");
    viewLineSure = view;
    // The debouncing listener ignores a click that comes while the previous one is still being
    // handled, which keeps a fast double tap on confirm from running submit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_point, "method 'onViewClicked'");
    viewTvAddPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undo, "method 'onViewClicked'");
    viewTvUndo = view;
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
    GeoFence_Multiple_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any of its code that runs after unbind
    // must not use them.
    target.tv_title = null;
    target.rg_type = null;
    target.tv_tip = null;
    target.line_round = null;
    target.line_polygon = null;
    target.et_radius = null;
    target.tv_points = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewLineSure.setOnClickListener(null);
    viewLineSure = null;
    viewTvAddPoint.setOnClickListener(null);
    viewTvAddPoint = null;
    viewTvUndo.setOnClickListener(null);
    viewTvUndo = null;
  }
}
