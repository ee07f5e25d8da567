/*
 * Binds the title, list, next button and refresh layout of TeamPermiActivity to its layout. Both
 * the next button and the back button send clicks through debouncing listeners to onViewClicked.
 * unbind nulls the four fields and detaches both listeners.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Each listener forwards the clicked view, so onViewClicked can switch on its id.
 */
public class TeamPermiActivity_ViewBinding implements Unbinder {
  private TeamPermiActivity target;

  /**
   * The next button, kept so unbind can detach its listener.
   */
  private View view7f090509;

  /**
   * The back button, kept so unbind can detach its listener.
   */
  private View view7f090213;

  public TeamPermiActivity_ViewBinding(TeamPermiActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TeamPermiActivity_ViewBinding(final TeamPermiActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_next is both a field and a click target, so one lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up after the next button; the order of the lookups does not change which view each
    // field gets.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The back button is only a click target, so no field receives it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamPermiActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_next = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the click handlers' references to the activity.
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
