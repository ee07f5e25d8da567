/*
 * Looks up each view in the given root and assigns it to the activity; a missing id or wrong type
 * throws. line_add is found once and serves both as the tv_add field and as a click target, and
 * line_back is a click target only. Both clicks go through debouncing listeners to onViewClicked.
 * unbind throws if called twice.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds views and clicks for SafetyEducationListActivity. Every field set here is nulled again in
 * unbind().
 */
public class SafetyEducationListActivity_ViewBinding implements Unbinder {
  private SafetyEducationListActivity target;

  private View lineAddView;

  private View lineBackView;

  public SafetyEducationListActivity_ViewBinding(SafetyEducationListActivity target) {
    // The decor view root requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyEducationListActivity_ViewBinding(final SafetyEducationListActivity target, View source) {
    this.target = target;

    // The id reclerview is bound into the field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.line_add, "field 'tv_add' and method 'onViewClicked'");
    // line_add is cast to LinearLayout for the tv_add field and the same view also receives the
    // click listener.
    target.tv_add = Utils.castView(view, R.id.line_add, "field 'tv_add'", LinearLayout.class);
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // RefreshLayout is an interface, so the view found under this id must implement it or the cast
    // throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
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
  public void unbind() {
    SafetyEducationListActivity target = this.target;
    // target is nulled next, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_add = null;
    target.tv_title = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
