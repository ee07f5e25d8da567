/*
 * Binds WorkBenchPermilActivity's title, list and submit fields to views found under a root view
 * and hooks both the submit and back views to its onViewClicked. Both views use debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class WorkBenchPermilActivity_ViewBinding implements Unbinder {
  private WorkBenchPermilActivity target;

  private View tvLoginView;

  private View lineBackView;

  public WorkBenchPermilActivity_ViewBinding(WorkBenchPermilActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkBenchPermilActivity_ViewBinding(WorkBenchPermilActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, with a message naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    // Both clickable views are kept so unbind can detach their listeners.
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WorkBenchPermilActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_login = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
