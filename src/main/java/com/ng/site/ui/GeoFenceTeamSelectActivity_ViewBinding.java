/*
 * Binds GeoFenceTeamSelectActivity's title, list and refresh layout fields from a root view and
 * sends back-button clicks to its onViewClicked, which finishes the activity. The one-argument
 * constructor uses the window's decor view as the root; unbind nulls the fields and detaches the
 * back listener.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GeoFenceTeamSelectActivity_ViewBinding implements Unbinder {
  private GeoFenceTeamSelectActivity target;

  /**
   * Holds the back view so unbind can remove the listener, which captures the activity.
   */
  private View view2131296787;

  @UiThread
  public GeoFenceTeamSelectActivity_ViewBinding(GeoFenceTeamSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeoFenceTeamSelectActivity_ViewBinding(final GeoFenceTeamSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws from Utils if the layout has no refreshLayout view or that view is not a
    // RefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoFenceTeamSelectActivity target = this.target;
    // target is cleared right after this check, so unbind may run only once and a repeated call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
