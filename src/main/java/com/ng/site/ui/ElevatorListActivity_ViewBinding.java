/*
 * Binds ElevatorListActivity's six view fields under a root view and wires line_add, line_back and
 * tv_login to its onViewClicked through debouncing listeners. unbind, allowed once, clears those
 * fields and detaches the listeners.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ElevatorListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws instead of touching cleared views.
   */
  private ElevatorListActivity target;

  private View lineAddView;

  private View lineBackView;

  private View loginView;

  public ElevatorListActivity_ViewBinding(ElevatorListActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ElevatorListActivity_ViewBinding(final ElevatorListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RecyclerView.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RecyclerView.class);
    // line_add is both a field and a click target. It is found once as a plain View, cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scor_view = Utils.findRequiredViewAsType(source, R.id.scor_view, "field 'scor_view'", NestedScrollView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login has no field in the activity; this reference exists only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElevatorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.re_1 = null;
    target.rl_2 = null;
    target.line_add = null;
    target.scor_view = null;
    target.empty_view = null;

    // Detaching the listeners drops their captured reference to the activity.
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
