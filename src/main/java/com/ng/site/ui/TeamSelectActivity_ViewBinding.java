/*
 * Looks up the activity's views by id in the source view, stores them in its fields and routes
 * clicks on tv_next and line_back to onViewClicked through debouncing listeners. unbind reverses
 * all of this. The single-argument constructor uses the window's decor view as the source, so it
 * needs the content view to be set already.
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

public class TeamSelectActivity_ViewBinding implements Unbinder {
  private TeamSelectActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f090213;

  private View view7f090509;

  public TeamSelectActivity_ViewBinding(TeamSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamSelectActivity_ViewBinding(final TeamSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamSelectActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_next = null;
    target.refreshLayout = null;

    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
