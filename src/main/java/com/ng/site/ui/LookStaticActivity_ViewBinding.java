/*
 * Connects LookStaticActivity's fields to views found by id under a root view and sends clicks on
 * back_icon to its onViewClicked through a debouncing listener. The one-argument constructor uses
 * the window's decor view as that root, so the layout must already be set. unbind clears the bound
 * fields and the back listener, and a second call throws IllegalStateException.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LookStaticActivity_ViewBinding implements Unbinder {
  private LookStaticActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View view7f090058;

  public LookStaticActivity_ViewBinding(LookStaticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookStaticActivity_ViewBinding(final LookStaticActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field, if the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LookStaticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.iv_image = null;
    target.iv_image1 = null;
    target.refreshLayout = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
