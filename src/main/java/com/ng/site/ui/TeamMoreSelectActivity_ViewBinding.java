/*
 * View binder for TeamMoreSelectActivity. It looks up five required views under a root view and
 * stores them in the activity's fields. It gives tv_next and line_back debounced listeners that
 * both call onViewClicked, which tells them apart by id. unbind nulls every field, detaches both
 * listeners, and throws if bindings were already cleared.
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

public class TeamMoreSelectActivity_ViewBinding implements Unbinder {
  private TeamMoreSelectActivity target;

  private View view7f090509;

  private View view7f090213;

  public TeamMoreSelectActivity_ViewBinding(TeamMoreSelectActivity target) {
    // Binding through the decor view needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public TeamMoreSelectActivity_ViewBinding(final TeamMoreSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_next is both a field and a click source, so it is found once as a plain View, then cast
    // and stored, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView.
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re_recyclerView_bottom = Utils.findRequiredViewAsType(source, R.id.re_recyclerView_bottom, "field 're_recyclerView_bottom'", RecyclerView.class);
    // RefreshLayout is an interface, so the view with this id must implement it or binding fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // Same handler as tv_next; onViewClicked switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMoreSelectActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_next = null;
    target.re_recyclerView_bottom = null;
    target.refreshLayout = null;

    // Both listeners are removed and their views released, so neither view keeps the activity
    // alive.
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
