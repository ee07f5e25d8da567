/*
 * Binds TowerListActivity's views with ButterKnife. Required views are looked up in the given root
 * and written into the activity's fields, and three views get debouncing click listeners that call
 * onViewClicked. line_add is both a field and a click target, so it is found once, cast, and kept
 * for listener removal. unbind may run only once; it clears the fields and detaches the three
 * listeners.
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

public class TowerListActivity_ViewBinding implements Unbinder {
  private TowerListActivity target;

  private View lineAddView;

  private View lineBackView;

  private View tvLoginView;

  public TowerListActivity_ViewBinding(TowerListActivity target) {
    // Searching from the decor view means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TowerListActivity_ViewBinding(final TowerListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.re_1 = Utils.findRequiredViewAsType(source, R.id.re_1, "field 're_1'", RecyclerView.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RecyclerView.class);
    // Found untyped first so the same View can be kept for unbind and also cast to LinearLayout
    // for the field; a wrong type makes castView throw.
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
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TowerListActivity target = this.target;
    // A repeated unbind is detected through the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.re_1 = null;
    target.rl_2 = null;
    target.line_add = null;
    target.scor_view = null;
    target.empty_view = null;

    // Each listener captures the activity, so the listeners are removed before the view references
    // are dropped.
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
