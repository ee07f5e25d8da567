/*
 * Connects RollCallActivity's three annotated view fields to views found by id and routes taps on
 * the back control to onViewClicked. unbind clears the fields and the listener and may run only
 * once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.NoScrollViewPager;

public class RollCallActivity_ViewBinding implements Unbinder {
  private RollCallActivity target;

  private View lineBackView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public RollCallActivity_ViewBinding(RollCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollCallActivity_ViewBinding(final RollCallActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so onViewClicked does
    // not run repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RollCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.tv_desc = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
