/*
 * Binds the title, both lists, the empty view and the refresh layout of TeamPersionActivity. The
 * back button is connected to onViewClicked through a debouncing listener. unbind nulls every
 * bound field and detaches that listener. A second call throws because the target is already
 * cleared.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeamPersionActivity_ViewBinding implements Unbinder {
  private TeamPersionActivity target;

  /**
   * The back button, kept so unbind can detach its listener.
   */
  private View lineBackView;

  @UiThread
  public TeamPersionActivity_ViewBinding(TeamPersionActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPersionActivity_ViewBinding(final TeamPersionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The back button has no field; it is only a click target.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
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
    TeamPersionActivity target = this.target;
    // unbind may run once; the target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.empty_view = null;
    target.refreshLayout = null;

    // Detaching the listener drops the handler that refers to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
